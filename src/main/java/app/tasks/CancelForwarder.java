/*
 * Forwards a task's cancellation to an OnCanceledListener on the given executor; cancel() detaches
 * the listener under the lock that CancelRunnable also takes.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class CancelForwarder<TResult> implements CancellableListener<TResult> {
	final Object lock = new Object();
	private final Executor executor;
	OnCanceledListener listener;

	public CancelForwarder(Executor executor, OnCanceledListener listener) {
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
	public final void onComplete(Task task) {
		if (task.isCancelled()) {
			synchronized (lock) {
				if (listener == null) {
					return;
				}
			}
			// The listener can still be cleared after this check and before the runnable runs, so
			// CancelRunnable checks it again.
			executor.execute(new CancelRunnable(this));
		}
	}
}
