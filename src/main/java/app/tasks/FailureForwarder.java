/*
 * Forwards only failures to an OnFailureListener on the given executor; a cancelled task is
 * excluded even though it is also not successful.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class FailureForwarder<TResult> implements CancellableListener<TResult> {
	final Object lock = new Object();
	private final Executor executor;
	OnFailureListener listener;

	public FailureForwarder(Executor executor, OnFailureListener listener) {
		this.executor = executor;
		this.listener = listener;
	}

	@Override
	public final void cancel() {
		synchronized (lock) {
			listener = null;
		}
	}

	@Override
	public final void onComplete(Task<TResult> task) {
		if (!task.isSuccessful() && !task.isCancelled()) {
			synchronized (lock) {
				if (listener == null) {
					return;
				}
			}
			// FailureRunnable checks the listener again under the shared lock, since cancel() may
			// clear it first.
			executor.execute(new FailureRunnable(this, task));
		}
	}
}
