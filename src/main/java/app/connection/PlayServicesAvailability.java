package app.connection;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.UserManager;
import android.util.Log;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.internal.ManifestVersion;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.permission.PackageChecker;

/**
 * Contains methods for checking the status of Google Play services on this device.
 */
public class PlayServicesAvailability
{
    /**
     * sChecked and sSignatureValid are set once per process by allowsDebugSignatures. sChecked
     * becomes true even when the lookup throws, and sSignatureValid then stays false.
     */
    private static boolean sChecked    = false;
    private static boolean sSignatureValid = false;
    /**
     * When true, checkGooglePlayServices skips the declared-version comparison entirely.
     */
    private static final AtomicBoolean sSkipPackageCheck = new AtomicBoolean();
    @Deprecated
    public static final int GOOGLE_PLAY_SERVICES_VERSION = 12451000;
    /**
     * cancelNotification latches this flag so that the cancel is attempted at most once per
     * process.
     */
    static final AtomicBoolean sNotificationCancelled = new AtomicBoolean();
    
    /**
     * Verifies that the version reported for this app matches {@link #GOOGLE_PLAY_SERVICES_VERSION},
     * then checks that the services package is installed, correctly signed, recent enough and enabled.
     *
     * @param context     Context for access to system resources.
     * @param minVersion  The minimum version to check for.
     * @return            0 if successful, or another error code.
     */
    @Deprecated
    public static int checkGooglePlayServices(Context context, int minVersion)
    {
        try {
            // A failed lookup of the generic error string is only logged. A missing resource does
            // not stop the availability check.
            context.getResources().getString(ErrorStringIds.common_google_play_services_unknown_issue);
        } catch (Throwable e) {
            Log.e(DecryptString.decryptString("700c675dbbcd0b91dc575c69f4aac57f46c93340d0eeb2d99c48e50395e57da7"), DecryptString.decryptString("ab844f37e2c7d4b865e3fc2c2ef929679d725e315ca50fe2634d0dcf75fb9fd0281e31b0fbde747b121bb0aa7f3ae506cf35fd91842dec87bbc74af57ed28fbf549c6ef7da6f0ebc62524195997a60e49d61c01458038c19e78ae393fda2d6689d87b44e897a484c3a780667bd588dd4838d002543866d7b73cd5a24bd7808a9"));
        }

        String packageName = context.getPackageName();
        // The declared version is checked only when this app is not the services package itself
        // and the skip flag is off.
        if (!DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a").equals(packageName) && !sSkipPackageCheck.get()) {
            int declaredVersion = ManifestVersion.getDeclaredVersion(context);
            // A declared version of 0 throws, so a missing declaration is an exception rather than
            // an error code.
            if (declaredVersion == 0) {
                throw new IllegalStateException(DecryptString.decryptString("3b4f24b799a784905d9ea841f2e1e913eb932338e73768f2e77eedc87a0ea2baeba7ebcd1e196527f6db156065764af35c066bf3e075535ef8f618714ceb80efa264e66dd5fcb7d2cf630967cda15c4c6e6021222f5b8063185019ad5f1eb6f4d399cd871ff7439ec3d6dbdbd9ebe14d14165d11db73a7c43399e9c0969f93a48c115efad55074b453411419ee51685ebdf9ec10377cce61721c493f61440ebbe11850b112ac89eee4c848dc52e786318c25b0e99f18e483977e57fbb7f600242422207ac037f892ed73081437245ee2d7be36ea80e048e2467c4328ef06b505095f377845a0a5ba351e8d0a1518262b2e7b48e81e45ba1bbf1e444bf876c447ff5f11e77c7dd38cbf9f17977c606fde"));
            }

            // This is an exact match, not a minimum. Both 12451001 and 12450999 throw.
            if (declaredVersion != GOOGLE_PLAY_SERVICES_VERSION) {
                throw new IllegalStateException((new StringBuilder(320)).append(DecryptString.decryptString("5bb1b86ce9d6b5ed70bf1d54d2459196334ed4d9bb5f8259da65b7633da302ae66ea72305e06f81c8c628990a9f0cfecf92887050feb30929abf683fd0a24e6a09b4f7186089766f1fd8988848412053cdc3d1189c219a3f7efdc201e7fcb49c")).append(GOOGLE_PLAY_SERVICES_VERSION).append(DecryptString.decryptString("9d013c1766b9ca68909b725c2df0befc")).append(declaredVersion).append(DecryptString.decryptString("c91e34396f4f6ade67f94dd717bef5f9d57edfe7d6d5377fd6e10f24836a38b44c94c9df65e8a751656aab496b90a22bab0a19abf3aeba7a573bc034fe4207705827d7055fb9574b73a71b33d874ae76abcb230915f1e3728a3f8651b0ee41dfb402ec441f8946818b93c3910d3a86a20b62e9cf93b0aa1483b8bff386b31acf1254cdf1a482669189c5bfd2d3bf3f70a2c95fb194d2be677e7a90f50d937bb7315601d2756c90be5e22ea8586ff100b6a49d8c4b8ee5472464b81794c97ebfd66f6ee7ed18005bd6dbfb88164644068")).toString());
            }
        }

        // The companion package is consulted only when both i.c and i.d return false.
        boolean checkCompanionPackage = !com.google.android.gms.common.util.i.c(context) && !com.google.android.gms.common.util.i.d(context);
        return checkPackageVersion(context, checkCompanionPackage, minVersion);
    }
    
    /**
     * Returns 0 only if the services package is installed, has an allowed signature, passes the
     * companion check when requested, is at least minVersion under withoutBuildDigits, and is
     * enabled. Otherwise it returns 1 if not found, 2 if too old, 3 if disabled, or 9 for any
     * signature or companion failure.
     */
    private static int checkPackageVersion(Context context, boolean checkCompanionPackage, int minVersion)
    {
        String packageName = DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a");
        // A negative minVersion throws IllegalArgumentException before any package lookup.
        com.google.android.gms.common.internal.Preconditions.checkArgument(minVersion >= 0);
        PackageManager packageManager = context.getPackageManager();
        PackageInfo extraPackageInfo = null;
        String message;
        if (checkCompanionPackage) {
            try {
                // 8256 is 64 | 8192. Signatures are needed for the comparison below, and 8192 also
                // resolves a package whose data is kept after uninstall.
                extraPackageInfo = packageManager.getPackageInfo(DecryptString.decryptString("8ad37832ebcae5061dd61ac65c23cf2c64397d3bde48fd35794e9477b8f5c98a"), 8256);
            } catch (PackageManager.NameNotFoundException e) {
                message = DecryptString.decryptString("8f264bc636352b053d92ccc349e76216f61b78044fe56c3d22ec26486ae51528");
                Log.w(DecryptString.decryptString("700c675dbbcd0b91dc575c69f4aac57f46c93340d0eeb2d99c48e50395e57da7"), message);
                // A missing companion package yields 9, the same code as a signature mismatch, not
                // 1.
                return 9;
            }
        }

        PackageInfo packageInfo;
        try {
            // 64 requests signatures. Without them isSignatureAllowed returns false and the result
            // would be 9.
            packageInfo = packageManager.getPackageInfo(packageName, 64);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(DecryptString.decryptString("700c675dbbcd0b91dc575c69f4aac57f46c93340d0eeb2d99c48e50395e57da7"), DecryptString.decryptString("b3e23d1f4dc844543c315cb3bc591ae56b4cb357f175981b38f64ffeabab6065fa9d83935febfae9dff89873085be7cc"));
            return 1;
        }

        // This is called for its side effect: on first use it runs CertificateVerifier.init before
        // the static signature checks below.
        SignatureVerifier.getInstance(context);
        // Passing true accepts any known certificate, not only the first.
        if (!SignatureVerifier.isSignatureAllowed(packageInfo, true)) {
            message = DecryptString.decryptString("b3e23d1f4dc844543c315cb3bc591ae58b0396cec635b92505b9a6978c51ce3187652d2db30d582181c2336a09948fc1");
        } else {
            // isSignatureAllowed returns false for null, so signatures[0] is read only on a
            // companion package that passed it. Its first signature must equal the services
            // package's first signature.
            if (!checkCompanionPackage || SignatureVerifier.isSignatureAllowed(extraPackageInfo, true) && extraPackageInfo.signatures[0].equals(packageInfo.signatures[0])) {
                // Both sides go through withoutBuildDigits first, so the comparison is on
                // the transformed values, not on raw version codes.
                if (com.google.android.gms.common.util.VersionCodes.withoutBuildDigits(packageInfo.versionCode) < com.google.android.gms.common.util.VersionCodes.withoutBuildDigits(minVersion)) {
                    int versionCode = packageInfo.versionCode;
                    Log.w(DecryptString.decryptString("700c675dbbcd0b91dc575c69f4aac57f46c93340d0eeb2d99c48e50395e57da7"), (new StringBuilder(77)).append(DecryptString.decryptString("b3e23d1f4dc844543c315cb3bc591ae5aa1e3d8186df6ab54f3def21ed48a23eb0b10253cad05811f69a308d5d6fbdc8")).append(minVersion).append(DecryptString.decryptString("9d013c1766b9ca68909b725c2df0befc")).append(versionCode).toString());
                    return 2;
                }

                // The returned PackageInfo may lack applicationInfo, so it is fetched separately.
                // A package that vanished between the two lookups yields 1.
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                if (applicationInfo == null) {
                    try {
                        applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.wtf(DecryptString.decryptString("700c675dbbcd0b91dc575c69f4aac57f46c93340d0eeb2d99c48e50395e57da7"), DecryptString.decryptString("b3e23d1f4dc844543c315cb3bc591ae5cd71c1dcfe817ba48d4780727a110afdfdd89b884ad6c326862aca04bbd46c7438094534fcb6cc3ecf1eab0db56cf4a4"), e);
                        return 1;
                    }
                }

                // A disabled package yields 3 even after passing the signature and version checks.
                if (!applicationInfo.enabled) {
                    return 3;
                }

                return 0;
            }

            // This is reached only when the companion signature is not allowed or its first
            // certificate differs.
            message = DecryptString.decryptString("8f264bc636352b053d92ccc349e76216a2ed7e055a339e2b94dfd9e4fce9b32f249dd64d0cdf00ed10ac216daa17691a");
        }
        Log.w(DecryptString.decryptString("700c675dbbcd0b91dc575c69f4aac57f46c93340d0eeb2d99c48e50395e57da7"), message);
        return 9;
    }


    @Deprecated
    public static String getErrorMessage(int errorCode)
    {
        return ConnectionResult.errorCodeToString(errorCode);
    }
    
    /**
     * Cancels the notification with id 10436, at most once per process.
     *
     * @param context  Context for access to system resources.
     */
    @Deprecated
    public static void cancelNotification(Context context) {
        // getAndSet latches before the cancel is attempted. Later calls are no-ops even if this
        // one found no manager or hit SecurityException.
        if (sNotificationCancelled.getAndSet(true)) {
            return;
        }

        try {
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(DecryptString.decryptString("8053711660dfbd3b3c06873fde5f8d7c"));
            if (notificationManager != null) {
                notificationManager.cancel(10436);
            }
        } catch (SecurityException ignored) {
        }
    }
    
    /**
     * Checks whether the package name belongs to the given caller uid.
     *
     * @param context The application context.
     * @param callerUid The calling application's uid.
     * @param packageName The package name to check.
     */
    @Deprecated
    @TargetApi(19)
    public static boolean isCallerPackage(Context context, int callerUid, String packageName) {
        return com.google.android.gms.common.util.UidChecks.uidHasPackageName(context, callerUid, packageName);
    }

    /**
     * Returns true if an install session exists for the package, or if the package is enabled
     * (for packages other than the services package, only when the user is not restricted).
     */
    @TargetApi(21)
    static boolean isPackageEnabled(Context context, String packageName) {
        boolean isMainPackage = packageName.equals(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a"));
        // From Lollipop on, a pending install session for the package counts as enabled regardless
        // of its enabled flag. If the installer cannot be queried, the method returns false
        // without consulting the package manager.
        if (com.google.android.gms.common.util.ApiLevels.isAtLeastLollipop()) {
            List<PackageInstaller.SessionInfo> sessions;
            try {
                PackageInstaller installer = context.getPackageManager().getPackageInstaller();
                sessions = installer.getAllSessions();
            } catch (Exception e) {
                return false;
            }
            for (PackageInstaller.SessionInfo info : sessions) {
                if (packageName.equals(info.getAppPackageName())) {
                    return true;
                }
            }
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            // 8192 also finds packages whose data is kept after uninstall.
            ApplicationInfo packageInfo = packageManager.getApplicationInfo(packageName, 8192);
            // For the services package the enabled flag alone decides. The restricted-user rule
            // applies only to other packages.
            if (isMainPackage) {
                return packageInfo.enabled;
            }

            if (packageInfo.enabled && !isRestrictedUser(context)) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }
    
    /**
     * Gets the version code of the installed services package.
     *
     * @param context Context for access to the package manager.
     *
     * @return The version code, or 0 if the package is not installed.
     */
    @Deprecated
    public static int getPackageVersionCode(Context context)
    {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a"), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(DecryptString.decryptString("700c675dbbcd0b91dc575c69f4aac57f46c93340d0eeb2d99c48e50395e57da7"), DecryptString.decryptString("b3e23d1f4dc844543c315cb3bc591ae56b4cb357f175981b38f64ffeabab6065fa9d83935febfae9dff89873085be7cc"));
            // 0 also means "not installed", so it cannot be told apart from a package reporting
            // version 0.
            return 0;
        }
        return packageInfo.versionCode;
    }
    
    /**
     * Indicates whether the error code is one of the recoverable codes 1, 2, 3 or 9.
     *
     * @return true if the error code indicates a possible recoverable failure.
     */
    @Deprecated
    public static boolean isRecoverableError(int errorCode) {
        // These are exactly the non-zero codes checkPackageVersion returns, so every failure from
        // that method counts as recoverable.
        switch (errorCode) {
            case 1:
            case 2:
            case 3:
            case 9: return true;
            default: return false;
        }
    }
    
    /**
     * Returns true for error code 18, and for error code 1 when {@link #isPackageEnabled} reports
     * the services package; false otherwise.
     *
     * @param context     Context for access to system resources.
     * @param errorCode   The error code to check.
     */
    @Deprecated
    public static boolean isServiceMissingOrDisabled(Context context, int errorCode) {
        if (errorCode == 18) {
            return true;
        }
        if (errorCode == 1) {
            // A pending install session for the services package also makes this true.
            return isPackageEnabled(context, DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a"));
        }
        return false;
    }
    
    /**
     * Creates a context for the services package.
     *
     * @param context Context used to create the package context.
     *
     * @return The context, or null if the package could not be found.
     */
    public static Context createGmsContext(Context context) {
        try {
            // Only NameNotFoundException is mapped to null. Other failures propagate to the
            // caller.
            return context.createPackageContext(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a"), Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
    
    /**
     * Gets the {@link Resources Resources} of the services package.
     *
     * @param context Context for this application.
     * @return The resources, which may be {@code null} if they could not be found.
     */
    public static Resources getPlayServicesResources(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getResourcesForApplication(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a"));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
    
    /**
     * Returns true if the services package is signed with a known certificate other than the first one,
     * or if this is not a user build. The package check runs once and its result is cached.
     *
     * @param context Context for this application.
     */
    public static boolean allowsDebugSignatures(Context context) {
        // Cached after the first call. Because sChecked is set in finally, a missing package is
        // never looked up again and the cached part stays false.
        if (!sChecked) {
            try {
                PackageInfo installedPackage = new PackageChecker(context).getPackageInfo(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a"), 64);
                SignatureVerifier.getInstance(context);
                // This is true only for a package that fails the first-certificate check yet
                // matches another known certificate.
                if (installedPackage != null && !SignatureVerifier.isSignatureAllowed(installedPackage, false) && SignatureVerifier.isSignatureAllowed(installedPackage, true)) {
                    sSignatureValid = true;
                } else {
                    sSignatureValid = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w(DecryptString.decryptString("700c675dbbcd0b91dc575c69f4aac57f46c93340d0eeb2d99c48e50395e57da7"), DecryptString.decryptString("6c5318f0cc981dd1a3eff027c4b5b601cc0704b94c6ddda33d24f7001f5995da13099b2df298ec8e7a7c801d2683e0d5"), e);
            } finally {
                sChecked = true;
            }
        }

        // i.a() is evaluated on every call; only the package part is cached.
        return sSignatureValid || !com.google.android.gms.common.util.i.a();
    }
    
    @TargetApi(18)
    public static boolean isRestrictedUser(Context context) {
        // Before ApiLevels.isAtLeastJellyBeanMR2() holds, no user is treated as restricted.
        if (!com.google.android.gms.common.util.ApiLevels.isAtLeastJellyBeanMR2()) {
            return false;
        }

        UserManager userManager = (UserManager)context.getSystemService(DecryptString.decryptString("fbab262efecb93c39aada22b7c3c8d6c"));
        // Restrictions are read for this app's own package, not for the services package.
        Bundle restrictions = userManager.getApplicationRestrictions(context.getPackageName());
        if (restrictions != null) {
            String value = restrictions.getString(DecryptString.decryptString("a5fa842ed55e3e17ad1032068c1e936088033b9344e1b2c58d7f75e71b849e78"));
            // Calling equals on the constant means a missing key (null value) returns false
            // instead of throwing.
            if (DecryptString.decryptString("8d716a17d1002b22453337a61b481e49").equals(value)) {
                return true;
            }
        }
        return false;
    }
}
