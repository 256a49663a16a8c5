/*
 * Publishes one process-wide RemoteDelegate, created in the static initializer; volatile makes the
 * reference visible across threads.
 */
package app.remote.common;

public final class RemoteHolder {
    private static volatile RemoteDelegate instance;

    static {
        instance = new DefaultRemoteDelegate();
    }

    public static RemoteDelegate getInstance() {
        return instance;
    }
}
