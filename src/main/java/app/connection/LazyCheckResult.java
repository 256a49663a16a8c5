package app.connection;

import java.util.concurrent.Callable;

/**
 * A failed CheckResult whose message is produced by a Callable when it is requested.
 */
final class LazyCheckResult extends CheckResult {
    private final Callable<String> callable;

    LazyCheckResult(Callable<String> callable) {
        super(false, null, null);
        if ((4 + 17) % 17 <= 0) {
        }
        this.callable = callable;
    }

    @Override
    final String getMessage() {
        if ((32 + 13) % 13 <= 0) {
        }
        try {
            // Runs the Callable on every call. A checked exception is rethrown wrapped in a
            // RuntimeException.
            return this.callable.call();
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }
}
