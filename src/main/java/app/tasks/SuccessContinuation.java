package app.tasks;

/**
 * Turns a successful task's result into the next task; not called on failure or cancellation.
 */
public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
