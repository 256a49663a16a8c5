/*
 * Hands the task's result to the owner's OnSuccessListener while holding the owner's lock, unless
 * cancel() has already nulled the listener.
 */
package app.tasks;

final class SuccessRunnable<TResult> implements Runnable {
    private final SuccessForwarder owner;
    private final Task task;

    SuccessRunnable(SuccessForwarder owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onSuccess(task.getResult());
            }
        }
    }
}
