/*
 * Answers device questions from the build type and from package-manager system features. Feature
 * results are computed on the first call and cached in static Booleans. The first context passed
 * therefore decides each answer for the life of the process.
 */
package com.google.android.gms.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.decryptstringmanager.DecryptString;

public final class i {
    private static Boolean b;
    private static Boolean c;
    private static Boolean a;

    /**
     * Compares Build.TYPE with a fixed string on every call; nothing is cached.
     */
    public static boolean a() {
        return DecryptString.decryptString("fbab262efecb93c39aada22b7c3c8d6c").equals(Build.TYPE);
    }

    @TargetApi(21)
    public static boolean a(Context context) {
        if (b == null) {
            // Below Lollipop the feature is not queried and false is cached.
            b = ApiLevels.isAtLeastLollipop() && context.getPackageManager().hasSystemFeature(DecryptString.decryptString("66edf2875e91686d354f7eb0b6de0b8e"));
        }
        return b;
    }

    @TargetApi(20)
    public static boolean b(Context context) {
        if (a == null) {
            // Below KitKat Watch the feature is not queried and false is cached.
            boolean hasFeature = ApiLevels.isAtLeastKitKatWatch() && context.getPackageManager().hasSystemFeature(DecryptString.decryptString("60d4a16e84424e89b6b2ce62a12be3a9a76597452ce86593348c55b1d1f46272"));
            a = hasFeature;
        }
        return a;
    }

    @TargetApi(26)
    public static boolean c(Context context) {
        // Requires b. It is then true below N, or from N up to but not including O when a is also
        // true. For example, an N device with both features gives true, and an O device gives
        // false.
        return b(context) && (!ApiLevels.isAtLeastN() || (a(context) && !ApiLevels.isAtLeastO()));
    }

    public static boolean d(Context context) {
        if (c == null) {
            PackageManager packageManager = context.getPackageManager();
            // Either of two features is enough; the second is queried only when the first is
            // absent.
            c = packageManager.hasSystemFeature(DecryptString.decryptString("60d4a16e84424e89b6b2ce62a12be3a936ec19375613c8a9dd0cf6110e71f74c")) || packageManager.hasSystemFeature(DecryptString.decryptString("60d4a16e84424e89b6b2ce62a12be3a98eb343e1dc7bbfbdb0655faa5e093af6"));
        }
        return c;
    }
}
