package app.tasks;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Static helpers for creating, combining and blocking on tasks; the class holds no state.
 */
public final class Tasks {

    /**
     * Listener that blocks on a {@link CountDownLatch}.
     */
    private static final class BlockingListener implements CombinedListener {
        /**
         * Count of one, released by whichever callback arrives first; later callbacks count down a
         * latch already at zero and have no effect.
         */
        private final CountDownLatch latch;

        private BlockingListener() {
            latch = new CountDownLatch(1);
        }

        @Override
        public final void onCanceled() {
            latch.countDown();
        }

        @Override
        public final void onFailure(Exception e) {
            latch.countDown();
        }

        @Override
        public final void onSuccess(Object result) {
            latch.countDown();
        }

        /**
         * Awaits the latch.
         */
        public final boolean await(long timeout, TimeUnit unit) throws InterruptedException {
            // Returns false if the timeout elapses before any callback has fired.
            return latch.await(timeout, unit);
        }

        /**
         * Awaits the latch.
         */
        public final void await() throws InterruptedException {
            latch.await();
        }
    }

    /**
     * Listener with counters that completes a {@link Task} when the success, failure, and
     * cancellation counters add up to the total.
     */
    private static final class CompletionCounter implements CombinedListener {
        private final Object lock = new Object();
        /**
         * One expected callback per task. Each task is assumed to report exactly one outcome, or
         * the total is never reached.
         */
        private final int totalCount;
        private final TaskImpl<Void> taskSource;
        private int successCount;
        private int failureCount;
        private int cancelCount;
        /**
         * Only the latest failure is kept, so with several failures the earlier exceptions are
         * dropped.
         */
        private Exception exception;
        private boolean cancelled;

        /**
         * Creates the completion counter.
         */
        public CompletionCounter(int totalCount, TaskImpl<Void> taskSource) {
            this.totalCount = totalCount;
            this.taskSource = taskSource;
        }

        /**
         * Should be called from a <code>synchronized</code> block.
         */
        private final void checkComplete() {
            // The result task completes only when every task has reported. For example, 2
            // successes, 1 failure and 0 cancels out of 3 gives 3 == 3.
            int finishCount = successCount + failureCount + cancelCount;
            if (finishCount != totalCount) {
                return;
            }
            // Failure outranks cancellation, so one failed and one cancelled task still produce an
            // exception.
            if (exception != null) {
                taskSource.setException(
                        new ExecutionException(failureCount + DecryptString.decryptString("7897cdf3d1f0ba154c950e0abba6f211") + totalCount +
                                DecryptString.decryptString("2518111ab0f44871caf6fe001b6f15886d59a5c15ffdd0479d8c7b1979ec05c9"), exception));
            } else if (cancelled) {
                // Reached only when no task failed and at least one was cancelled.
                taskSource.trySetCancelled();
            } else {
                taskSource.setResult(null);
            }
        }

        @Override
        public final void onCanceled() {
            // One lock guards all counters, so concurrent callbacks cannot both see the final
            // count or lose an increment.
            synchronized (lock) {
                ++cancelCount;
                cancelled = true;
                checkComplete();
            }
        }

        @Override
        public final void onFailure(Exception e) {
            synchronized (lock) {
                ++failureCount;
                exception = e;
                checkComplete();
            }
        }

        @Override
        public final void onSuccess(Object result) {
            synchronized (lock) {
                ++successCount;
                checkComplete();
            }
        }
    }

    /**
     * Listener for the success, failure and cancellation of a {@link Task}.
     */
    interface CombinedListener
            extends OnCanceledListener, OnFailureListener, OnSuccessListener<Object> {
    }

    /**
     * Returns a new {@link Task} that is already completed with the provided exception.
     */
    public static <TResult> Task<TResult> forException(Exception exception) {
        TaskImpl<TResult> taskSource = new TaskImpl<TResult>();
        taskSource.setException(exception);
        return taskSource;
    }

    /**
     * Returns a new {@link Task} that is already completed with the provided value.
     */
    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskImpl<TResult> taskSource = new TaskImpl<TResult>();
        taskSource.setResult(result);
        return taskSource;
    }

    /**
     * Returns a task that will be complete when all of the provided tasks are complete.
     */
    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        // Fast-path the empty case.
        // With a total of zero no callback would ever arrive, so the empty case must complete here
        // with a null result.
        if (tasks.isEmpty()) {
            return forResult(null);
        }

        // Check each task in the collection, then add listeners to each.
        for (Task<?> task : tasks) {
            // Every element is checked before any listener is attached, so a null throws without
            // leaving listeners on earlier tasks.
            if (task == null) {
                throw new NullPointerException(DecryptString.decryptString("eed62a34883def92cfbac4ea9ceac0291b332485b7788d1e70bdd8245b8d94a6"));
            }
        }
        TaskImpl<Void> taskSource = new TaskImpl<Void>();
        Tasks.CompletionCounter completionCounter =
                new Tasks.CompletionCounter(tasks.size(), taskSource);
        for (Task<?> task : tasks) {
            attachListeners(task, completionCounter);
        }

        return taskSource;
    }

    /**
     * Returns at once; the callable runs later on the given executor.
     */
    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        Preconditions.checkNotNull(executor, DecryptString.decryptString("6fd67ff7ce0881c7bcd0caa8a4463eb2df7fd00c36e45c2fef25e2a6dc264369"));
        Preconditions.checkNotNull(callable, DecryptString.decryptString("c3f9f1794466c7f9bdd5a6611157dab6df7fd00c36e45c2fef25e2a6dc264369"));
        TaskImpl<TResult> taskSource = new TaskImpl<TResult>();
        executor.execute(new CallableRunnable<TResult>(taskSource, callable));
        return taskSource;
    }

    /**
     * Returns a task that, once all of the provided tasks are complete, yields a list of them.
     */
    public static Task<List<Task<?>>> whenAllResults(Task<?>... tasks) {
        // Arrays.asList views the array rather than copying it.
        return whenAllResults(Arrays.asList(tasks));
    }

    /**
     * Blocks until the task is complete, then returns the result.
     */
    public static <TResult> TResult await(Task<TResult> task)
            throws InterruptedException, ExecutionException {
        Preconditions.checkNotMainThread();
        Preconditions.checkNotNull(task, DecryptString.decryptString("3dee0e0a1958331ba1aa203cb97457c9cc1e5ab45c7fa1b169ea7486a5c338f5"));
        // An already finished task is answered directly, without attaching listeners or blocking.
        if (task.isComplete()) {
            return getResult(task);
        }

        Tasks.BlockingListener blockingListener = new Tasks.BlockingListener();
        attachListeners(task, blockingListener);
        // Waits with no limit; only completion or interruption ends it.
        blockingListener.await();
        return getResult(task);
    }

    /**
     * Blocks until the task is complete, subject to the specified timeout, then returns the result.
     */
    public static <TResult> TResult await(Task<TResult> task, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        Preconditions.checkNotMainThread();
        Preconditions.checkNotNull(task, DecryptString.decryptString("3dee0e0a1958331ba1aa203cb97457c9cc1e5ab45c7fa1b169ea7486a5c338f5"));
        Preconditions.checkNotNull(unit, DecryptString.decryptString("0537a9f281f0d57488ca993083e006e2df7fd00c36e45c2fef25e2a6dc264369"));
        if (task.isComplete()) {
            return getResult(task);
        }

        Tasks.BlockingListener blockingListener = new Tasks.BlockingListener();
        attachListeners(task, blockingListener);
        // On timeout the listeners stay attached to the task; only this wait ends.
        if (blockingListener.await(timeout, unit)) {
            return getResult(task);
        } else {
            throw new TimeoutException(DecryptString.decryptString("fa86c5912971f4f1614247edf925daddab9e061461bbbe4b9afb18f2b7c49948"));
        }
    }

    /**
     * One listener receives all three outcomes, so any outcome releases it.
     */
    private static void attachListeners(Task<?> task, Tasks.CombinedListener listener) {
        task.addOnSuccessListener(TaskExecutors.immediateExecutor, listener);
        task.addOnFailureListener(TaskExecutors.immediateExecutor, listener);
        task.addOnCanceledListener(TaskExecutors.immediateExecutor, listener);
    }

    public static Task<List<Task<?>>> whenAllResults(Collection<? extends Task<?>> tasks) {
        // The continuation receives the combined task, which completes only after every listed
        // task has reported.
        return whenAll(tasks).continueWith(new AllTasksContinuation(tasks));
    }

    /**
     * Success is checked first. Cancellation becomes a CancellationException, and any other
     * outcome wraps the task's exception in an ExecutionException.
     */
    private static <TResult> TResult getResult(Task<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCancelled()) {
            throw new CancellationException(DecryptString.decryptString("1982bb80ae2a8eb88cc18883258aaf1342921bbeef2b0b9b1483799152de93fb"));
        }
        throw new ExecutionException(task.getException());
    }
}
