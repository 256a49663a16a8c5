/*
 * Forwards a successful result to an OnSuccessListener on the given executor and ignores other
 * outcomes; cancel() clears the listener under the lock that SuccessRunnable also takes.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class SuccessForwarder<TResult> implements CancellableListener<TResult> {
	final Object lock = new Object();
	private final Executor executor;
	OnSuccessListener<? super TResult> listener;

	public SuccessForwarder(Executor executor, OnSuccessListener<? super TResult> listener) {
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
		if (task.isSuccessful()) {
			synchronized (lock) {
				if (listener == null) {
					return;
				}
			}
			// The null check above only avoids scheduling; SuccessRunnable checks again.
			executor.execute(new SuccessRunnable<TResult>(this, task));
		}
	}
}
