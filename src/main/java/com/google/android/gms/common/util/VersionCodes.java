package com.google.android.gms.common.util;

/**
 * Version codes for comparison.
 */
public final class VersionCodes {

    private VersionCodes() {
    }

    /**
     * The version without its last three digits, which tell builds of one version apart; -1 stays
     * -1.
     */
    public static int withoutBuildDigits(int versionCode) {
        return versionCode == -1 ? -1 : versionCode / 1000;
    }
}
