/*
 * Asks a remote certificate service whether a package's certificate is allowed. The service is
 * loaded through DynamiteModule on first use and cached in a static field. init must store a
 * context before any check, because verify requires it to be non-null. verifyWithPolicy runs
 * verify with disk reads permitted, and describeCertificate turns the inputs into a readable
 * message.
 */
package app.connection;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

import app.encoding.ObjectWrapper;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.internal.IGoogleCertificatesApi;
import com.google.android.gms.common.internal.GoogleCertificatesApiStub;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamite.DynamiteModule;

final class CertificateVerifier {

    /**
     * Guards the one-time loading of sService.
     */
    private static final Object lock = new Object();

    /**
     * Volatile so that verify's check outside the lock sees a fully assigned stub.
     */
    private static volatile IGoogleCertificatesApi sService;

    private static Context appContext;

    /**
     * When allowRegular is false, verify runs again with allowRegular true, so the message can say
     * whether the looser check would pass. When it is true, that flag is false and no remote call
     * is made.
     */
    static final String describeCertificate(boolean allowRegular, String packageName, HashedCertificate certificate) {
        return CheckResult.formatMessage(
                packageName,
                certificate,
                allowRegular,
                !allowRegular && verify(packageName, certificate, true, false).success);
    }

    static void init(Context context) {
        synchronized (CertificateVerifier.class) {
            // Only the first non-null context is kept, and later calls just log a warning. A null
            // context leaves the field unset, so a later call can still set it.
            if (appContext == null) {
                if (context != null) {
                    appContext = context.getApplicationContext();
                }
            } else {
                Log.w(DecryptString.decryptString("24740f34b421cfb92f80b47f7ded9a3f3ca2da4151f0e27b971bf960f6a5dd45"),
                    DecryptString.decryptString("24740f34b421cfb92f80b47f7ded9a3f279c8e797f416373550de110136111493dc3816bc3973ba30a2b61b3ef878702"));
            }
        }
    }

    static CheckResult verifyWithPolicy(String packageName, HashedCertificate certificate, boolean allowRegular, boolean allowAnyBuild) {
        // loading the remote module may read from disk
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            return verify(packageName, certificate, allowRegular, allowAnyBuild);
        } finally {
            // Restored in finally, so the thread's earlier policy returns even if verify throws.
            StrictMode.setThreadPolicy(policy);
        }
    }

    private static CheckResult verify(String packageName, HashedCertificate certificate, boolean allowRegular, boolean allowAnyBuild) {
        try {
            // Double-checked loading: the outer test skips the lock once loaded, and the inner
            // test stops two threads from both loading.
            if (sService == null) {
                // Throws if init has not stored a context yet.
                Preconditions.checkNotNull(appContext);
                synchronized (lock) {
                    if (sService == null) {
                        IBinder binder = DynamiteModule.load(appContext, DynamiteModule.PREFER_REMOTE,
                                DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb274b2742d0f8823f412e148b3dcc7c2cfc0c0d2be86610a52a92c5deb0fcf8a29d"))
                                    .instantiate(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb276038455718366e377c18be5a57318d38b0cf16734097b7088ea6c92692594cbcc693a2e6a7fa9990f78180fa0873295c"));
                        sService = GoogleCertificatesApiStub.asInterface(binder);
                    }
                }
            }
        } catch (DynamiteModule.LoadingException e) {
            Log.e(DecryptString.decryptString("24740f34b421cfb92f80b47f7ded9a3f3ca2da4151f0e27b971bf960f6a5dd45"),
                    DecryptString.decryptString("fafb91e3d619d8ba6e800ca934c6df37b31a54602147ae37026bd09cbef36b6c2ce1337d693cc4c8cce300aa974516dd"),
                    e);
            String message = DecryptString.decryptString("c73c22f4201e5c87bc4367e9a83ffefd");
            // String.valueOf turns a null message into "null", so only an empty message drops the
            // suffix.
            String result = String.valueOf(e.getMessage());
            return CheckResult.failureWithCause(result.length() != 0 ? message.concat(result) : new String(message), e);
        }
        Preconditions.checkNotNull(appContext);
        VerificationRequest request = new VerificationRequest(packageName, certificate, allowRegular, allowAnyBuild);
        try {
            // The package manager is wrapped so the remote side can use it.
            boolean allowed = sService.isCertificateAllowed(request, ObjectWrapper.wrap(appContext.getPackageManager()));
            return allowed
                    ? CheckResult.successResult()
                    : CheckResult.lazyFailure(new VerificationFailure(allowRegular, packageName, certificate));
        } catch (RemoteException e) {
            Log.e(DecryptString.decryptString("24740f34b421cfb92f80b47f7ded9a3f3ca2da4151f0e27b971bf960f6a5dd45"),
                    DecryptString.decryptString("fafb91e3d619d8ba6e800ca934c6df37b31a54602147ae37026bd09cbef36b6c2ce1337d693cc4c8cce300aa974516dd"),
                    e);
            // A failed binder call becomes a failure result with a fixed message and the exception
            // as its cause.
            return CheckResult.failureWithCause(DecryptString.decryptString("6dcf6320967287ab0a6e4573226b9186"), e);
        }
    }
}
