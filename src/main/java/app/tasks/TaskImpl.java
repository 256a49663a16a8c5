/*
 * Implements the task as a one-shot outcome holder guarded by a private lock: the first set or
 * trySet call marks it completed with a result, an exception or a cancellation. After that, the
 * set methods fail a state precondition and the trySet methods return false. Every listener or
 * continuation is first enqueued on the CompletionQueue; each registration then calls
 * notifyIfComplete and each completion calls drain, so listeners added before or after completion
 * are all delivered. Continuation methods return a fresh TaskImpl handed to the queued runner.
 * Activity-scoped completion listeners are also tracked by a per-activity lifecycle callback that
 * cancels them on stop.
 */
package app.tasks;

import android.app.Activity;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.Preconditions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class TaskImpl<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private final CompletionQueue<TResult> completionQueue = new CompletionQueue();
    /**
     * Set once, under the lock, by whichever setter wins; nothing resets it.
     */
    private boolean completed;
    private TResult result;
    private Exception exception;
    /**
     * Volatile so isCancelled and throwIfCancelled can read it without taking the lock and still
     * see the latest write.
     */
    private volatile boolean cancelled;


    /**
     * Guards both getResult overloads: reading the outcome of a pending task fails through
     * Preconditions.checkState.
     */
    private final void checkComplete() {

        Preconditions.checkState(this.completed, DecryptString.decryptString("53812d748c3abf62697ef0bcdfb69c95ff513fc102387b2af10a56883667d6f0"));
    }

    /**
     * Used by setResult and setException, which, unlike the trySet methods, treat a second
     * completion as an error.
     */
    private final void checkNotComplete() {
        Preconditions.checkState(!this.completed, DecryptString.decryptString("1982bb80ae2a8eb88cc18883258aaf13ff513fc102387b2af10a56883667d6f0"));
    }

    /**
     * Checked before the exception and result, so cancellation takes precedence when reading.
     */
    private final void throwIfCancelled() {
        if (this.cancelled) {
            throw new CancellationException(DecryptString.decryptString("1982bb80ae2a8eb88cc18883258aaf138364c73e91b748a6982614b655171d76"));
        }
    }

    /**
     * The lock is released before draining so listeners run outside it; if the task is still
     * pending, the new listener waits in the queue until a setter drains it.
     */
    private final void notifyIfComplete() {

        synchronized (this.lock) {
            if (!this.completed) {
                return;
            }
        }
        this.completionQueue.drain(this);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Activity currActivity, OnCompleteListener<TResult> onCompleteListener) {

        // The listener is dispatched through the main-thread Handler whatever thread registers it.
        CompleteForwarder listener = new CompleteForwarder<TResult>(TaskExecutors.mainThreadExecutor, onCompleteListener);

        this.completionQueue.enqueue(listener);
        // Also registered with the activity's callback, which cancels it when the activity
        // stops.
        ActivityCallback.callbackFor(currActivity).register(listener);
        notifyIfComplete();

        return this;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, Task<TContinuationResult>> continuation) {
        // Routes through continueWithTaskChained on the main-thread executor.
        return continueWithTaskChained(TaskExecutors.mainThreadExecutor, continuation);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        // Same as the Executor overload but always on the main-thread executor.
        return continueWithTask(TaskExecutors.mainThreadExecutor, successContinuation);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation) {

        // The new task is returned at once, still pending, and passed to the queued
        // ContinuationRunner together with the executor.
        TaskImpl task = new TaskImpl();
        this.completionQueue.enqueue(new ContinuationRunner(executor, continuation, task));
        this.notifyIfComplete();
        return task;
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener) {

        // drain passes every queued listener the task whatever the outcome; nothing here filters
        // by cancellation, failure or success.
        this.completionQueue.enqueue(new CancelForwarder(executor, onCanceledListener));
        this.notifyIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> onCompleteListener) {

        this.completionQueue.enqueue(new CompleteForwarder(executor, onCompleteListener));
        this.notifyIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {

        this.completionQueue.enqueue(new FailureForwarder(executor, onFailureListener));
        this.notifyIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> onSuccessListener) {

        this.completionQueue.enqueue(new SuccessForwarder(executor, onSuccessListener));
        this.notifyIfComplete();
        return this;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation) {

        // As with continueWith, the returned task is pending and owned by the queued forwarder.
        TaskImpl task = new TaskImpl();
        this.completionQueue.enqueue(new ContinueWithForwarder(executor, continuation, task));
        notifyIfComplete();
        return task;
    }

    /**
     * Returns null for a pending, successful or cancelled task; unlike getResult it does no
     * completion check.
     */
    @Override
    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    @Override
    public final <X extends Throwable> TResult getResult(Class<X> aClass) throws X {
        synchronized (this.lock) {
            this.checkComplete();
            this.throwIfCancelled();
            // Order matters: pending throws first, then cancellation, then a failure that is an
            // instance of aClass is rethrown as itself, and any other failure arrives in a
            // WrappedException. Example: with aClass IOException, a stored IOException is caught
            // by the caller as IOException, while a stored IllegalArgumentException arrives
            // wrapped. isInstance(null) is false, so success skips this branch.
            if (aClass.isInstance(this.exception)) {
                throw aClass.cast(this.exception);
            }
            if (this.exception != null) {
                throw new WrappedException(this.exception);
            }
            return this.result;
        }
    }

    @Override
    public final boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public final boolean isComplete() {


        synchronized (this.lock) {
            return this.completed;
        }
    }

    /**
     * True only when completed, not cancelled and holding no exception; a success with a null
     * result still counts.
     */
    @Override
    public final boolean isSuccessful() {

        synchronized (this.lock) {
            return this.completed && !this.cancelled && this.exception == null;
        }
    }

    /**
     * Throws if already completed; a null exception fails the not-null check before the lock is
     * taken.
     */
    public final void setException(Exception exception) {

        Preconditions.checkNotNull(exception, DecryptString.decryptString("6ddc9b6d79440a97b8174f2c220ae3e3c48a1997361bd4f6bc0260f1f7baf9ac"));
        synchronized (this.lock) {
            this.checkNotComplete();
            // completed and exception are written together under the lock, so no reader sees a
            // completed task without its exception.
            this.completed = true;
            this.exception = exception;
        }
        // Drains outside the lock so listener code does not run while holding it.
        this.completionQueue.drain(this);
    }

    public final void setResult(TResult result) {
        synchronized (this.lock) {
            this.checkNotComplete();
            this.completed = true;
            this.result = result;
        }
        this.completionQueue.drain(this);
    }

    /**
     * Returns false without draining if any outcome was already set; otherwise marks both
     * completed and cancelled together.
     */
    public final boolean trySetCancelled() {

        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.cancelled = true;
        }
        this.completionQueue.drain(this);
        return true;
    }

    /**
     * Like setException but returns false instead of throwing when already complete; a null
     * exception still fails the check.
     */
    public final boolean trySetException(Exception exception) {

        Preconditions.checkNotNull(exception, DecryptString.decryptString("6ddc9b6d79440a97b8174f2c220ae3e3c48a1997361bd4f6bc0260f1f7baf9ac"));
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.exception = exception;
        }
        this.completionQueue.drain(this);
        return true;
    }

    /**
     * A null result is accepted and later reports isSuccessful as true.
     */
    public final boolean trySetResult(TResult result) {

        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.result = result;
        }
        this.completionQueue.drain(this);
        return true;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWithTaskChained(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation) {


        // The new task is passed to the queued ChainedTaskListener along with the executor.
        TaskImpl task = new TaskImpl();
        this.completionQueue.enqueue(new ChainedTaskListener(executor, continuation, task));
        this.notifyIfComplete();
        return task;
    }

    @Override
    public final TResult getResult() {
        // Same checks as the typed overload, but every stored failure arrives wrapped in
        // WrappedException.
        synchronized (this.lock) {
            this.checkComplete();
            this.throwIfCancelled();
            if (this.exception != null) {
                throw new WrappedException(this.exception);
            }
            return this.result;
        }
    }

    /**
     * One callback per activity, found by a fixed key; when the activity stops it cancels every
     * listener still reachable.
     */
    private static class ActivityCallback extends LifecycleCallback {
        /**
         * Weak references let a registered listener be collected; onStop skips entries whose
         * referent is gone.
         */
        private final List<WeakReference<CancellableListener<?>>> listeners = new ArrayList();

        private ActivityCallback(LifecycleFragment fragment) {
            super(fragment);
            // Registering under this key is what lets callbackFor find the same instance again for
            // that activity's fragment.
            this.mLifecycleFragment.addCallback(DecryptString.decryptString("160cd040a53aab062d78e68ee17ea453c310181ecf01c00770c7cedb42c90eff"), this);
        }

        public static ActivityCallback callbackFor(Activity activity) {
            LifecycleFragment fragment = LifecycleCallback.getFragment(activity);

            ActivityCallback callback = fragment.getCallbackOrNull(DecryptString.decryptString("160cd040a53aab062d78e68ee17ea453c310181ecf01c00770c7cedb42c90eff"), ActivityCallback.class);

            // A new callback adds itself to the fragment in its constructor, so later calls for
            // the same activity return it.
            return callback == null ? new ActivityCallback(fragment) : callback;
        }

        public final <T> void register(CancellableListener<T> cancellableListener) {

            synchronized (this.listeners) {
                this.listeners.add(new WeakReference(cancellableListener));
            }
        }

        @Override
        public void onStop() {

            synchronized (this.listeners) {
                Iterator iterator = this.listeners.iterator();
                while (iterator.hasNext()) {
                    WeakReference ref = (WeakReference) iterator.next();
                    CancellableListener listener = (CancellableListener) ref.get();
                    if (listener != null) {
                        listener.cancel();
                    }
                }
                // Cleared after cancelling, so this callback cancels each listener at most once;
                // listeners registered later wait for the next stop.
                this.listeners.clear();
            }
        }
    }
}
