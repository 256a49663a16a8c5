package app.connection;

import java.util.concurrent.Callable;

/**
 * The message of a refused remote check, built only when it is read.
 */
final class VerificationFailure implements Callable<String> {
    private final boolean allowRegular;
    private final String packageName;
    private final HashedCertificate certificate;

    VerificationFailure(boolean allowRegular, String packageName, HashedCertificate certificate) {
        this.allowRegular = allowRegular;
        this.packageName = packageName;
        this.certificate = certificate;
    }

    @Override
    public String call() {
        return CertificateVerifier.describeCertificate(allowRegular, packageName, certificate);
    }
}
