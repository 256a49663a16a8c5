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
}
