/*
 * Calls the owner's OnCompleteListener while holding the owner's lock, and does nothing if
 * cancel() cleared the listener after the runnable was scheduled.
 */
package app.tasks;

final class CompleteRunnable<TResult> implements Runnable {
    private final CompleteForwarder owner;
    private final Task task;

    CompleteRunnable(CompleteForwarder owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onComplete(task);
            }
        }
    }
}
