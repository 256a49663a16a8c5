/*
 * Throws NullPointerException for a null reference, with the given name as message when supplied;
 * otherwise returns the reference so checks can sit inline.
 */
package app.analytics;

/** Argument checks. */
final class Checks {
    private Checks() {
    }

    static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    static <T> T checkNotNull(T reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name);
        }
        return reference;
    }
}
