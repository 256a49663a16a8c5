/*
 * Holds pending completion listeners and hands each one the finished task, one at a time, in
 * insertion order. The isRunning flag, read and written under the lock, lets only one thread drain
 * at once; a listener enqueued while another thread drains is picked up by that running loop. The
 * queue is created lazily on the first enqueue, and drain returns at once if none exists yet.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

final class CompletionQueue<TResult> {
    private final Object lock = new Object();
    private boolean isRunning;
    private Queue<CancellableListener<TResult>> queue;

    public final void enqueue(CancellableListener<TResult> listener) {
        synchronized (this.lock) {
            if (this.queue == null) {
                this.queue = new ArrayDeque();
            }
            this.queue.add(listener);
        }
    }

    public final void drain(Task<TResult> task) {
        CancellableListener<TResult> cancellableListener;
        synchronized (this.lock) {
            if (this.queue != null && !this.isRunning) {
                this.isRunning = true;
            } else {
                return;
            }
        }
        while (true) {
            synchronized (this.lock) {
                cancellableListener = this.queue.poll();

                if (cancellableListener == null) {
                    this.isRunning = false;
                    return;
                }
            }
            // Called outside the lock, so other threads can enqueue while a listener runs.
            cancellableListener.onComplete(task);
        }
    }
}
