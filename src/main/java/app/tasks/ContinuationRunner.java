/*
 * A listener for the source task. On completion it schedules ContinuationRunnable on the executor,
 * which runs the continuation and settles taskSource. It cannot be cancelled, because cancel()
 * always throws UnsupportedOperationException.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class ContinuationRunner<TResult, TContinuationResult>
		implements CancellableListener<TResult> {

	private final Executor executor;

	final Continuation<TResult, TContinuationResult> continuation;

	final TaskImpl<TContinuationResult> taskSource;

	public ContinuationRunner(Executor executor,
			Continuation<TResult, TContinuationResult> continuation,
			TaskImpl<TContinuationResult> taskSource) {
		this.executor = executor;
		this.continuation = continuation;
		this.taskSource = taskSource;
	}

	@Override
	public final void cancel() {
		throw new UnsupportedOperationException();
	}

	@Override
	public final void onComplete(Task<TResult> task) {
		// Scheduled for every completion; ContinuationRunnable handles the cancelled case itself.
		executor.execute(new ContinuationRunnable<TResult, TContinuationResult>(this, task));
	}

}
