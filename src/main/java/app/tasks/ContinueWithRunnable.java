/*
 * Feeds the source task's result into a SuccessContinuation and forwards the outcome of the
 * returned task to the owner.
 */
package app.tasks;

import com.decryptstringmanager.DecryptString;

import java.util.concurrent.CancellationException;

final class ContinueWithRunnable<TResult, TContinuationResult> implements Runnable {
    private final ContinueWithForwarder owner;
    private final Task task;

    ContinueWithRunnable(ContinueWithForwarder owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        Task<TContinuationResult> continuationTask;
        try {
            // Exceptions from either the getResult call or then are routed by the catch blocks
            // below.
            continuationTask = (Task<TContinuationResult>) owner.continuation.then(task.getResult());
        } catch (WrappedException e) {
            // The cause is unwrapped only when it is an Exception; a null cause leaves the
            // WrappedException as the failure.
            if (e.getCause() instanceof Exception) {
                owner.onFailure((Exception) e.getCause());
            } else {
                owner.onFailure(e);
            }
            return;
        } catch (CancellationException e) {
            owner.onCanceled();
            return;
        } catch (Exception e) {
            owner.onFailure(e);
            return;
        }

        // A null returned task fails the chain with a NullPointerException.
        if (continuationTask == null) {
            owner.onFailure(new NullPointerException(DecryptString.decryptString("92617cb73e8ca0b5d9c8c7b45201d29b923dfd76c5b603766b118c34d0a2eafb")));
            return;
        }
        continuationTask.addOnSuccessListener(TaskExecutors.immediateExecutor, owner);
        continuationTask.addOnFailureListener(TaskExecutors.immediateExecutor, owner);
        continuationTask.addOnCanceledListener(TaskExecutors.immediateExecutor, owner);
    }
}
