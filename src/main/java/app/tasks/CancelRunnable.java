/*
 * Runs the cancel callback under the owner's lock, and skips it if cancel() nulled the listener
 * after the runnable was scheduled.
 */
package app.tasks;

final class CancelRunnable implements Runnable {
    private final CancelForwarder owner;

    CancelRunnable(CancelForwarder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onCanceled();
            }
        }
    }
}
