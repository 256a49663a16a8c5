package app.connection;

import java.util.concurrent.Callable;

/**
 * A failed CheckResult whose message is produced by a Callable when it is requested.
 */
final class LazyCheckResult extends CheckResult {
    private final Callable<String> callable;

    LazyCheckResult(Callable<String> callable) {
        super(false, null, null);
        this.callable = callable;
    }

    @Override
    final String getMessage() {
        try {
            // Runs the Callable on every call. A checked exception is rethrown wrapped in a
            // RuntimeException.
            return this.callable.call();
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }
}
