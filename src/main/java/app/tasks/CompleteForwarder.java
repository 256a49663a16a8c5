/*
 * Forwards task completion, whatever its outcome, to an OnCompleteListener on the given executor;
 * cancel() nulls the listener under the lock that CompleteRunnable also takes.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class CompleteForwarder<TResult> implements CancellableListener<TResult> {
	final Object lock = new Object();
	private final Executor executor;
	OnCompleteListener<TResult> listener;

	public CompleteForwarder(Executor executor, OnCompleteListener<TResult> listener) {
		this.executor = executor;
		this.listener = listener;
	}

	@Override
	public final void onComplete(Task<TResult> task) {
		synchronized (lock) {
			if (listener == null) {
				return;
			}
		}
		// The listener is read again inside CompleteRunnable, because cancel() may run in between.
		executor.execute(new CompleteRunnable<TResult>(this, task));
	}

	@Override
	public final void cancel() {
		synchronized (lock) {
			listener = null;
		}
	}
}
