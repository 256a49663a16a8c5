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

    public static <T> T a(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static void a(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    /**
     * Throws when called on the main thread.
     */
    public static void a() {
        Preconditions.checkNotMainThread();
    }

    public static void b(boolean expression) {
        Preconditions.checkState(expression);
    }

    public static void b(boolean expression, Object message) {
        Preconditions.checkState(expression, message);
    }

    public static String b(String string) {
        return Preconditions.checkNotEmpty(string);
    }

    public static void c(String message) {
        Preconditions.checkNotMainThread(message);
    }
}
