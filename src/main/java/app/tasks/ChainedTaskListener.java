/*
 * Chains a continuation that returns a Task. When the source task completes, ChainedTaskRunnable
 * runs the continuation on the executor. The returned task's success, failure or cancellation is
 * then copied into taskSource through this object's own callbacks.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class ChainedTaskListener<TResult, TContinuationResult>
        implements CancellableListener<TResult>,
        OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult> {

    final Continuation<TResult, Task<TContinuationResult>> continuation;
    final TaskImpl<TContinuationResult> taskSource;
    private final Executor executor;

    public ChainedTaskListener(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation, TaskImpl<TContinuationResult> taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    @Override
    public final void cancel() {
        // No cancelling.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Scheduled for every outcome of the source task, including failure and cancellation, so
        // the continuation sees the task whatever its state.
        executor.execute(new ChainedTaskRunnable<TResult, TContinuationResult>(this, task));
    }

    @Override
    public final void onCanceled() {
        taskSource.trySetCancelled();
    }

    @Override
    public final void onFailure(Exception exception) {
        taskSource.setException(exception);
    }

    @Override
    public final void onSuccess(TContinuationResult v) {
        taskSource.setResult(v);
    }
}
