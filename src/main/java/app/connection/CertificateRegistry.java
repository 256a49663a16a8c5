/*
 * Builds a fixed table of two certificates once, when the class initializes. Each is made from a
 * string turned into bytes by HashedCertificate.stringToBytes.
 */
package app.connection;

import com.decryptstringmanager.DecryptString;

final class CertificateRegistry {

    static final HashedCertificate[] CERTIFICATES;

    static {
        CERTIFICATES = new HashedCertificate[] {
                new PrimaryCertificate(HashedCertificate.stringToBytes(DecryptString.decryptString("3ecf21d0bbdcddbc42d16064614c5cc9994b3030579643cd5e6d77a3e59c5294fa9d83935febfae9dff89873085be7cc"))),
                new SecondaryCertificate(HashedCertificate.stringToBytes(DecryptString.decryptString("c2d406a54ae67c922778a386b11c267c0624871597c740752943f0e19c5f79849da0a024d7fdc7bfbdca1acc84f0fea5")))
        };
    }
}
