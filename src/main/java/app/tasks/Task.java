/*
 * Defines the public task API: registering success, failure, cancel and completion listeners,
 * chaining continuations, and reading the outcome. The default bodies of the completion, cancel
 * and continuation methods throw UnsupportedOperationException, so a subclass supports only what
 * it overrides. The failure and success listener methods, the result and exception getters and the
 * state queries are abstract and must be implemented. The listener methods return the same task so
 * calls can be chained; the continuation methods return a new Task typed by the continuation's
 * result.
 */
package app.tasks;

import android.app.Activity;

import com.decryptstringmanager.DecryptString;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> completeListener) {
        throw new UnsupportedOperationException(DecryptString.decryptString("ea431deac94b58a8cc0f6ee35435dcba56e6382907acd12b6f0686ab7d2c87ebd80248ded7a1674b13d82f08a9daf087"));
    }

    /**
     * Unlike the Executor overload, which takes a Continuation producing a plain result, this
     * overload takes one producing a Task, matching continueWithTaskChained's signature.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, Task<TContinuationResult>> continuation) {
        throw new UnsupportedOperationException(DecryptString.decryptString("6f270d87ed607b1f0fda0198b9468eaae6ac6769c7383e510e4cab6aef06e4dde312c28bd31cdfdc2b13ecc8c931196a"));
    }

    public <TContinuationResult> Task<TContinuationResult> continueWithTask(SuccessContinuation<TResult, TContinuationResult> continuationTask) {
        throw new UnsupportedOperationException(DecryptString.decryptString("26081a4842f480c1990863424371692a4020c938c2f36ce1648c09a8d1ec7390fa9d83935febfae9dff89873085be7cc"));
    }

    public <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuationExecutor) {
        throw new UnsupportedOperationException(DecryptString.decryptString("3de07f66f00733276efe4bd815a7c632f0d7a455aed549d3e8ad4d5d78d78e69"));
    }

    public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener) {
        throw new UnsupportedOperationException(DecryptString.decryptString("f8d3da4acb75d898f2894dcc4bf1461456e6382907acd12b6f0686ab7d2c87ebd80248ded7a1674b13d82f08a9daf087"));
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        throw new UnsupportedOperationException(DecryptString.decryptString("ea431deac94b58a8cc0f6ee35435dcba56e6382907acd12b6f0686ab7d2c87ebd80248ded7a1674b13d82f08a9daf087"));
    }

    /**
     * Failure and success listeners have no default, so every subclass must accept them.
     */
    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener onFailureListener);

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> onSuccessListener);

    public <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuationTask) {
        throw new UnsupportedOperationException(DecryptString.decryptString("26081a4842f480c1990863424371692a4020c938c2f36ce1648c09a8d1ec7390fa9d83935febfae9dff89873085be7cc"));
    }

    public abstract Exception getException();


    /**
     * The type parameter lets a caller name one Throwable type this getter may throw as itself.
     */
    public abstract <X extends Throwable> TResult getResult(Class<X> aClass) throws X;

    public abstract boolean isCancelled();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();


    /**
     * Takes a Continuation that yields a Task, so the returned task is typed by that inner task's
     * result.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWithTaskChained(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation) {
        throw new UnsupportedOperationException(DecryptString.decryptString("6f270d87ed607b1f0fda0198b9468eaae6ac6769c7383e510e4cab6aef06e4dde312c28bd31cdfdc2b13ecc8c931196a"));
    }


    public abstract TResult getResult();


}
