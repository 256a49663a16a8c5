package app.tasks;

/**
 * Turns a completed task, whatever its outcome, into the next result.
 */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
