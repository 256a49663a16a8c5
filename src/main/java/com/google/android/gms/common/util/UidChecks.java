/*
 * Decides whether a uid belongs to one fixed package and whether that package's installed
 * signatures pass SignatureVerifier. isServicesUid first asks PackageChecker whether the uid owns
 * the package name, then loads the package with its signatures and hands them to isGoogleSigned.
 * Failing either step gives false.
 */
package com.google.android.gms.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import app.connection.SignatureVerifier;
import app.permission.PackageChecker;
import com.decryptstringmanager.DecryptString;

public final class UidChecks {
    /**
     * The check is delegated wholly to PackageChecker.
     */
    @TargetApi(19)
    public static boolean uidHasPackageName(Context context, int uid, String packageName) {
        return new PackageChecker(context).isPackageOfUid(uid, packageName);
    }

    /**
     * First the uid check must pass for the fixed package.
     */
    public static boolean isServicesUid(Context context, int uid) {
        String packageName = DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a");
        // A uid that does not own the package stops here, before the package info is read.
        if (!uidHasPackageName(context, uid, packageName)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // Flag 64 requests the signatures that isGoogleSigned checks. A missing package returns
            // false, with a debug log only when that level is enabled.
            packageInfo = packageManager.getPackageInfo(packageName, 64);
        } catch (PackageManager.NameNotFoundException e) {
            if (Log.isLoggable(DecryptString.decryptString("095b4742401e90bc50a20d37ada92d29"), 3)) {
                Log.d(DecryptString.decryptString("095b4742401e90bc50a20d37ada92d29"), DecryptString.decryptString("2b50624fc1924cfe50f4aaf3a1530a32391cd28e5a64eed482d43783d2443a31305ac87fa26a84742be450959307ed534fc951eb2113f28389e0ea626e87bdc4dfff9e8b59a27363c664abb0bd1b1e45"));
            }
            return false;
        }
        // The verdict on the signatures comes entirely from SignatureVerifier; this method adds no
        // check of its own.
        return SignatureVerifier.getInstance(context).isGoogleSigned(packageInfo);
    }
}
