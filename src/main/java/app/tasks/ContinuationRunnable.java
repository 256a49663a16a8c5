/*
 * Runs a continuation that returns a value for ContinuationRunner and puts its outcome into
 * taskSource.
 */
package app.tasks;

final class ContinuationRunnable<TResult, TContinuationResult> implements Runnable {
    private final ContinuationRunner runner;
    private final Task task;

    ContinuationRunnable(ContinuationRunner runner, Task task) {
        this.runner = runner;
        this.task = task;
    }

    @Override
    public final void run() {
        // A cancelled source task cancels taskSource without calling the continuation.
        if (task.isCancelled()) {
            runner.taskSource.trySetCancelled();
            return;
        }
        TContinuationResult continuationResult;
        try {
            continuationResult = (TContinuationResult) runner.continuation.then(task);
        } catch (WrappedException e) {
            // The cause is used when it is an Exception; otherwise, for example with a null cause,
            // the WrappedException itself is stored.
            if (e.getCause() instanceof Exception) {
                runner.taskSource.setException((Exception) e.getCause());
            } else {
                runner.taskSource.setException(e);
            }
            return;
        } catch (Exception e) {
            runner.taskSource.setException(e);
            return;
        }
        // Reached only when then returned normally; a null result is passed to setResult
        // unchanged.
        runner.taskSource.setResult(continuationResult);
    }
}
