package app.analytics;

/** Factories of value suppliers. */
final class Suppliers {
    private Suppliers() {
    }

    /** Calls the delegate once, on the first get, and returns that value from then on. */
    static <T> ValueSupplier<T> memoize(ValueSupplier<T> delegate) {
        return new MemoizedSupplier<>(delegate);
    }

    static <T> ValueSupplier<T> ofInstance(T instance) {
        return () -> instance;
    }
}
