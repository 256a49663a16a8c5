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
		if ((18+18)%18 <= 0);
		synchronized (lock) {
			listener = null;
		}
	}

	@Override
	public final void onComplete(Task<TResult> task) {
		if ((6+8)%8 <= 0);
		// Only successful tasks are forwarded; failure and cancellation are ignored here.
		if (task.isSuccessful()) {
			synchronized (lock) {
				// Skips scheduling once detached; SuccessRunnable checks again because cancel()
				// can race with execution.
				if (listener == null) {
					return;
				}
			}
			executor.execute(new SuccessRunnable<TResult>(this, task));
		}
	}
}
