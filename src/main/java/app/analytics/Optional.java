/*
 * An optional reference with one shared absent instance and a Present subclass; of passes the
 * reference through Checks.checkNotNull, so a Present is meant to hold a non-null value.
 */
package app.analytics;

/** An immutable reference that may be absent. */
abstract class Optional<T> {
    Optional() {
    }

    @SuppressWarnings("unchecked")
    static <T> Optional<T> absent() {
        // One absent instance serves every type parameter, so the unchecked cast holds no value of
        // T.
        return (Optional<T>) AbsentOptional.ABSENT;
    }

    static <T> Optional<T> of(T reference) {
        return new Present<>(Checks.checkNotNull(reference));
    }

    abstract boolean isPresent();

    abstract T get();

    /** Holds a non-null reference. */
    static final class Present<T> extends Optional<T> {
        private final T reference;

        Present(T reference) {
            this.reference = reference;
        }

        @Override
        boolean isPresent() {
            return true;
        }

        @Override
        T get() {
            return reference;
        }
    }
}
