/*
 * Runs a continuation that returns a Task against the finished source task, then links the
 * returned task to the listener's taskSource.
 */
package app.tasks;

import com.decryptstringmanager.DecryptString;

final class ChainedTaskRunnable<TResult, TContinuationResult> implements Runnable {
    private final ChainedTaskListener listener;
    private final Task task;

    ChainedTaskRunnable(ChainedTaskListener listener, Task task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run() {
        Task<TContinuationResult> continuationTask;
        try {
            continuationTask = (Task<TContinuationResult>) listener.continuation.then(task);
        } catch (WrappedException e) {
            // The cause is stored only when it is an Exception; with a null cause or an Error
            // cause, the WrappedException itself becomes the failure.
            if (e.getCause() instanceof Exception) {
                listener.taskSource.setException((Exception) e.getCause());
            } else {
                listener.taskSource.setException(e);
            }
            return;
        } catch (Exception e) {
            listener.taskSource.setException(e);
            return;
        }

        // A null task from the continuation fails taskSource with a NullPointerException, so
        // taskSource is not left without an outcome.
        if (continuationTask == null) {
            listener.onFailure(new NullPointerException(DecryptString.decryptString("92617cb73e8ca0b5d9c8c7b45201d29b923dfd76c5b603766b118c34d0a2eafb")));
            return;
        }
        // All three listeners are added so that the listener settles taskSource however the
        // returned task ends.
        continuationTask.addOnSuccessListener(TaskExecutors.immediateExecutor, listener);
        continuationTask.addOnFailureListener(TaskExecutors.immediateExecutor, listener);
        continuationTask.addOnCanceledListener(TaskExecutors.immediateExecutor, listener);
    }
}
