/*
 * Checks one flag bit in an installed package's ApplicationInfo; a second method always returns
 * false.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

import app.permission.PackageChecker;
import com.decryptstringmanager.DecryptString;

public class d_2 {
    /**
     * Returns true when bit 2097152 (0x200000) of the package's flags is set. A package that
     * cannot be found gives false.
     */
    public static boolean a(Context context, String packageName) {
        DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a").equals(packageName);
        try {
            if ((new PackageChecker(context).getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean a() {
        return false;
    }
}
