package com.google.android.gms.common.internal;

/**
 * Null-safe equality under its short name, handed on to the served Objects.
 */
public final class s {

    private s() {
    }

    public static boolean a(Object first, Object second) {
        return Objects.equal(first, second);
    }
}
