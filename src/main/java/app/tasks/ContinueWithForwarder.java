/*
 * Chains a SuccessContinuation that returns a Task. On completion, ContinueWithRunnable runs it on
 * the executor with the source task's result. The returned task's success, failure or cancellation
 * reaches taskSource through this object's callbacks.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class ContinueWithForwarder<TResult, TContinuationResult>
		implements CancellableListener<TResult>,
		OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult> {

	final SuccessContinuation<TResult, TContinuationResult> continuation;

	private final Executor executor;

	private final TaskImpl<TContinuationResult> taskSource;

	public ContinueWithForwarder(Executor executor,
			SuccessContinuation<TResult, TContinuationResult> continuation,
			TaskImpl<TContinuationResult> taskSource) {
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
		// Scheduled for every completion; ContinueWithRunnable, not this method, deals with the
		// task's outcome.
		executor.execute(new ContinueWithRunnable<TResult, TContinuationResult>(this, task));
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
