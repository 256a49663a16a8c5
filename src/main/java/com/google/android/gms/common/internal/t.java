package com.google.android.gms.common.internal;

/**
 * Argument and state checks under their short names, handed on to the served Preconditions.
 */
public final class t {

    private t() {
    }

    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static void a(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static void b(boolean expression) {
        Preconditions.checkState(expression);
    }

    public static void c(String message) {
        Preconditions.checkNotMainThread(message);
    }
}
