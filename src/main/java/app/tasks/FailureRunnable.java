/*
 * Passes the task's exception to the owner's OnFailureListener while holding the owner's lock, and
 * skips the call when cancel() has cleared the listener.
 */
package app.tasks;

final class FailureRunnable implements Runnable {
    private final FailureForwarder owner;
    private final Task task;

    FailureRunnable(FailureForwarder owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onFailure(task.getException());
            }
        }
    }
}
