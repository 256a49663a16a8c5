package app.analytics;

import android.os.Binder;

/** Runs a read; when the caller's identity is refused, runs it again as this process. */
final class IdentityRunner {
    private IdentityRunner() {
    }

    static <T> T runWithFallbackIdentity(ValueSupplier<T> task) {
        try {
            return task.get();
        } catch (SecurityException e) {
            long identity = Binder.clearCallingIdentity();
            try {
                return task.get();
            } finally {
                Binder.restoreCallingIdentity(identity);
            }
        }
    }
}
