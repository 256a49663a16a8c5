/*
 * Static checks that callers use to gate code on the device's Android version; each named method
 * is true when SDK_INT is at or above its threshold.
 */
package com.google.android.gms.common.util;

import android.os.Build;

/**
 * API-level gates. a, b and c are always true; the others compare SDK_INT with 18, 19, 20, 21,
 * 24, 26 and 28.
 */
public final class ApiLevels {
    public static boolean a() {
        return true;
    }

    public static boolean b() {
        return true;
    }

    public static boolean c() {
        return true;
    }

    public static boolean isAtLeastJellyBeanMR2() {
        return Build.VERSION.SDK_INT >= 18;
    }

    /**
     * Thresholds are inclusive: on API 19 this and isAtLeastJellyBeanMR2 are true, while
     * isAtLeastKitKatWatch is false.
     */
    public static boolean isAtLeastKitKat() {
        return Build.VERSION.SDK_INT >= 19;
    }

    public static boolean isAtLeastKitKatWatch() {
        return Build.VERSION.SDK_INT >= 20;
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isAtLeastP() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
