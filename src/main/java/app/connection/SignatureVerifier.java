package app.connection;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import com.decryptstringmanager.DecryptString;

import app.permission.PackageChecker;

/**
 * Utility to verify packages based on their signature.
 */
public class SignatureVerifier {
    /**
     * The application context.
     */
    private final Context appContext;
    
    /**
     * Created lazily under the class lock in getInstance. It keeps only the application context,
     * so the first caller's context object is not held.
     */
    private static SignatureVerifier sInstance;
    
    private SignatureVerifier(Context context) {
        this.appContext = context.getApplicationContext();
    }
    
    /**
     * Checks the signing certificate of a package installed for the given uid.
     *
     * @param packageName The package name to check.
     * @param callerUid   The uid the package belongs to.
     */
    private final CheckResult checkPackage(String packageName, int callerUid) {
        // The checks run in order: a missing package, a signer count other than one, a policy
        // failure, and a debuggable package whose certificate also passes the (false, true) policy
        // all return failure.
        try {
            PackageInfo packageInfo = new PackageChecker(this.appContext).getPackageInfoFlagged(packageName, 64, callerUid);
            // This runs before the null check, so its one-time package lookup happens even when
            // this package is missing.
            boolean forceDebugCheck = PlayServicesAvailability.allowsDebugSignatures(this.appContext);
            if (packageInfo == null) {
                return CheckResult.failure(DecryptString.decryptString("27f19cc1911a1ab016dbf3ef5b0288e7"));
            }

            // Packages with several signers are rejected outright rather than matched on any one
            // of them.
            if (packageInfo.signatures.length != 1) {
                return CheckResult.failure(DecryptString.decryptString("0c6a819ca66b23a7d9df023eeef3b364fa1cf0b02c89e64e888fc2ddd87c2bce"));
            }

            StoredCertificate cert = new StoredCertificate(packageInfo.signatures[0].toByteArray());
            String installedPackageName = packageInfo.packageName;
            CheckResult result = CertificateVerifier.verifyWithPolicy(installedPackageName, cert, forceDebugCheck, false);
            // flag 2 is ApplicationInfo.FLAG_DEBUGGABLE
            if (result.success && packageInfo.applicationInfo != null && (packageInfo.applicationInfo.flags & 2) != 0
                    && CertificateVerifier.verifyWithPolicy(installedPackageName, cert, false, true).success) {
                // A debuggable package that passed the first policy is still rejected when its
                // certificate also passes the second.
                return CheckResult.failure(DecryptString.decryptString("00a13ec045061d5abcb7145accc761007cf0664b7faa1756210e7ba0581a098ee2658ec3e4d5c5113956ca596cb5d597"));
            }
            return result;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            String value = DecryptString.decryptString("320dcc54f6fa123f5e1f3cd1f327fbfa");
            String value1 = String.valueOf(packageName);
            // String.valueOf turns a null packageName into "null", so the new String(value) branch
            // is taken only for an empty name.
            return CheckResult.failure(value1.length() != 0 ? value.concat(value1) : new String(value));
        }
    }
    
    /**
     * Singleton instance for this class.
     *
     * @param context A context instance. The application context will be used.
     */
    public static SignatureVerifier getInstance(Context context) {
        // A null context throws before the lock is taken.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        synchronized (SignatureVerifier.class) {
            if (SignatureVerifier.sInstance == null) {
                // CertificateVerifier.init runs once, before the instance is published, with the
                // first caller's context.
                CertificateVerifier.init(context);
                sInstance = new SignatureVerifier(context);
            }
        }
        return SignatureVerifier.sInstance;
    }
    
    /**
     * Checks a package info to see if its single signature matches one of the allowed signatures.
     *
     * @param packageInfo       The package info of the package to check, which must have the signatures field.
     * @param allowedSignatures The allowed signatures.
     * @return The matching signature if allowed, null otherwise.
     */
    private static HashedCertificate matchAllowedSignature(PackageInfo packageInfo, HashedCertificate... allowedSignatures) {
        Signature[] realSignatures = packageInfo.signatures;
        if (realSignatures == null) {
            return null;
        }

        // Zero signers, like several, returns null. Only the single-signer case is compared.
        if (realSignatures.length != 1) {
            Log.w(DecryptString.decryptString("df589b1418add63cd3d03b38cfa65fd73c98f0bbacfe96067999f08e5876affc"), DecryptString.decryptString("4d76a98e94aabf892ed8bdf7d3319e12c50af07efee550c4d2e420adbefc3cfb2e966835c8520c8dcdef86f3a153bea7"));
            return null;
        }

        StoredCertificate realSignatureCert = new StoredCertificate(realSignatures[0].toByteArray());
        for (int i = 0; i < allowedSignatures.length; i++) {
            if (allowedSignatures[i].equals(realSignatureCert)) {
                return allowedSignatures[i];
            }
        }
        return null;
    }
    
    /**
     * Checks if a package's signature is in the set of known certificates.
     *
     * @param packageInfo      The package info to check. This must fetch signatures using the
     *                         {@link PackageManager#GET_SIGNATURES GET_SIGNATURES} flag.
     * @param ignoreDebugCheck If true, any certificate in {@link CertificateRegistry#CERTIFICATES} matches;
     *                         otherwise only the first one.
     * @return True if the package information's signature matches a known certificate.
     */
    public static boolean isSignatureAllowed(PackageInfo packageInfo, boolean ignoreDebugCheck) {
        if (packageInfo == null) {
            return false;
        }

        if (packageInfo.signatures == null) {
            return false;
        }

        
        // false restricts the match to CERTIFICATES[0], while true accepts any entry.
        // allowsDebugSignatures relies on this split to find packages signed by a non-first
        // certificate.
        HashedCertificate signature = ignoreDebugCheck ? matchAllowedSignature(packageInfo, CertificateRegistry.CERTIFICATES) : matchAllowedSignature(packageInfo, new HashedCertificate[]{CertificateRegistry.CERTIFICATES[0]});
        if (signature == null) {
            return false;
        }
        return true;
    }
    
    /**
     * Checks if any package of the given uid is signed with a known certificate. Failures are logged.
     *
     * @param callerUid The uid to check.
     * @return True if a package of the uid passes the check.
     */
    public boolean isUidGoogleSigned(int callerUid) {
        String[] packages = new PackageChecker(this.appContext).getPackagesForUid(callerUid);
        CheckResult checkResult;
        // A uid with no packages yields a failure result. Otherwise the last result is kept, so a
        // logged failure comes from the final package checked.
        if (packages != null && packages.length != 0) {
            checkResult = null;
            for (String str : packages) {
                checkResult = checkPackage(str, callerUid);
                if (checkResult.success) {
                    break;
                }
            }
        } else {
            checkResult = CheckResult.failure(DecryptString.decryptString("b86e3aefe763f5bd6c877b061e793000"));
        }
        checkResult.log();
        return checkResult.success;
    }
    
    /**
     * Checks if a package's signature is in the set of known certificates.
     *
     * @param packageInfo The package info to check. This must fetch signatures using the
     *                    {@link PackageManager#GET_SIGNATURES GET_SIGNATURES} flag.
     * @return True if the signature matches the first known certificate, or any known certificate
     *         when {@link PlayServicesAvailability#allowsDebugSignatures} allows it.
     */
    public boolean isGoogleSigned(PackageInfo packageInfo) {
        if (packageInfo == null) {
            return false;
        }
        // The first-certificate match always passes. Other known certificates pass only when
        // allowsDebugSignatures allows them; otherwise a warning is logged.
        if (isSignatureAllowed(packageInfo, false)) {
            return true;
        }
        if (isSignatureAllowed(packageInfo, true)) {
            if (PlayServicesAvailability.allowsDebugSignatures(this.appContext)) {
                return true;
            }
            Log.w(DecryptString.decryptString("df589b1418add63cd3d03b38cfa65fd73c98f0bbacfe96067999f08e5876affc"), DecryptString.decryptString("be2901989b64d50c18e7314cc885bcb749a7dceec63a9c52b8c7ffdb787b4c37b25fd3eec5f12efe7f8d19254e0e13fc"));
        }
        return false;
    }
}
