package app.tasks;

/**
 * A queued reaction to a task's completion that can be detached before it runs.
 */
interface CancellableListener<TResult> {
    void onComplete(Task<TResult> task);

    void cancel();
}
