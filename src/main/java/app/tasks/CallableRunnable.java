/*
 * Runs a Callable and completes the linked TaskImpl with its return value, or with any Exception
 * the call throws.
 */
package app.tasks;

import java.util.concurrent.Callable;

final class CallableRunnable<TResult> implements Runnable {
    private final TaskImpl task;
    private final Callable callable;

    CallableRunnable(TaskImpl task, Callable callable) {

        this.task = task;
        this.callable = callable;
    }

    @Override
    public final void run() {

        try {
            this.task.setResult(callable.call());
            return;
        } catch (Exception ex) {
            // Throwables that are not Exceptions skip this catch, so they propagate and leave the
            // task incomplete.
            this.task.setException(ex);
        }
    }
}
