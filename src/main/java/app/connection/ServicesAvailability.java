/*
 * Checks whether the Play services package is usable and turns a status code into a way for the
 * user to fix it. It returns the shared instance, and most checks, version lookups, error text and
 * notification cancelling go to PlayServicesAvailability. getErrorCode is the main check, and it
 * folds a missing-or-disabled result into code 18 before callers see it. getErrorIntent maps codes
 * to fixes: codes 1 and 2 open a store page, which carries a diagnostic string unless the
 * servicesStorePage branch applies, and code 3 opens a settings page.
 */
package app.connection;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.permission.PackageChecker;
import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.internal.ResolutionIntents;

public class ServicesAvailability {

    /**
     * The minimum version that getPlayServicesErrorCode checks against; it is also written into
     * the diagnostic string.
     */
    public static final int servicesVersionCode = PlayServicesAvailability.GOOGLE_PLAY_SERVICES_VERSION;


    /**
     * The instance is created eagerly, and the constructor is package-private so
     * ServicesErrorHelper can extend this class.
     */
    private static final ServicesAvailability INSTANCE = new ServicesAvailability();

    ServicesAvailability() {
    }

    public static ServicesAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a fixed prefix, then the required version, then tag, caller package name and caller
     * versionCode, each after the same separator. A null context or empty tag leaves that field
     * empty but keeps its separator, so field positions never shift; with a null tag the result is
     * prefix, version, separator, separator, package, separator, versionCode.
     */
    private static String buildDiagnosticString(Context context, String tag) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(DecryptString.decryptString("ab54a7a2fa6e49e9a07ab6648ad8bb4a"));
        stringBuilder.append(servicesVersionCode);
        String separator = DecryptString.decryptString("333cd53dd0dcdf4d80829af60bc7456d");
        stringBuilder.append(separator);
        if (!TextUtils.isEmpty(tag)) {
            stringBuilder.append(tag);
        }
        stringBuilder.append(separator);
        if (context != null) {
            stringBuilder.append(context.getPackageName());
        }
        stringBuilder.append(separator);
        if (context != null) {
            try {
                // If the package lookup fails, the last field stays empty and the string is still
                // returned.
                stringBuilder.append(new PackageChecker(context).getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return stringBuilder.toString();
    }



    /**
     * Any code for which isServiceMissingOrDisabled holds is replaced by 18, so callers treat that
     * case the same as every other source of code 18.
     */
    public int getErrorCode(Context context, int versionCode) {
        int errorCode = PlayServicesAvailability.checkGooglePlayServices(context, versionCode);
        if (PlayServicesAvailability.isServiceMissingOrDisabled(context, errorCode)) {
            return 18;
        }
        return errorCode;
    }

    public PendingIntent getErrorPendingIntent(Context context, int errorCode, int requestCode) {
        return getErrorPendingIntent(context, errorCode, requestCode, null);
    }

    /**
     * Returns null whenever getErrorIntent does, meaning for any code other than 1, 2 or 3.
     * FLAG_UPDATE_CURRENT makes a later call with the same requestCode and an equal intent reuse
     * the earlier PendingIntent and replace its extras.
     */
    public PendingIntent getErrorPendingIntent(Context context, int errorCode, int requestCode, String tag) {
        Intent intent = getErrorIntent(context, errorCode, tag);
        if (intent == null) {
            return null;
        }
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Deprecated
    public Intent getErrorIntentForCode(int errorCode) {
        // With no context, codes 1 and 2 always take the storePage branch, and the diagnostic
        // string has empty package and version fields.
        return getErrorIntent(null, errorCode, null);
    }

    public Intent getErrorIntent(Context context, int errorCode, String tag) {
        String packageName = DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a");
        switch (errorCode) {
            case 1:
            case 2:
                // Needs a non-null context; when i.c(context) also holds, the result is
                // servicesStorePage with no diagnostic string.
                if (context != null && com.google.android.gms.common.util.i.c(context)) {
                    return ResolutionIntents.servicesStorePage();
                }
                return ResolutionIntents.storePage(packageName, buildDiagnosticString(context, tag));
            case 3:
                // Code 3 opens the settings page for the same package; every unlisted code falls
                // through to null.
                return ResolutionIntents.settingsPage(packageName);
        }
        return null;
    }

    public void clearNotifications(Context context) {
        PlayServicesAvailability.cancelNotification(context);
    }



    public boolean isPackageAvailable(Context context, String packageName) {
        return PlayServicesAvailability.isPackageEnabled(context, packageName);
    }

    public int getServicesVersion(Context context) {
        return PlayServicesAvailability.getPackageVersionCode(context);
    }

    public String getErrorString(int errorCode) {
        return PlayServicesAvailability.getErrorMessage(errorCode);
    }

    public boolean isServiceMissingOrDisabled(Context context, int errorCode) {
        return PlayServicesAvailability.isServiceMissingOrDisabled(context, errorCode);
    }

    public int getPlayServicesErrorCode(Context context) {
        // Checks against the version constant built into this class, not a caller-supplied one.
        return getErrorCode(context, servicesVersionCode);
    }

    public boolean isUserRecoverableError(int errorCode) {
        return PlayServicesAvailability.isRecoverableError(errorCode);
    }
}
