/*
 * Checks the Task implementation: completion by value, exception, callable or cancellation, then
 * continuations, whenAll combinations, blocking await and activity-bound listeners. Most listeners
 * run on Runnable::run, which executes them inline on the completing thread. Events recorded by
 * listen therefore appear in completion order with no looper idling. A single-thread pool gives
 * call and await a worker off the main thread, and it is shut down after each test.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * With a single thread, jobs run in submission order, which the empty job submitted in the
     * first test relies on.
     */
    private final ExecutorService pool = Executors.newSingleThreadExecutor();
    private final List<String> events = new ArrayList<>();

    @After
    public void stopPool() {
        pool.shutdownNow();
    }

    private <T> Task<T> listen(Task<T> task) {
        // Registers all four kinds of listener, so a success logs "success r" then "complete
        // true", a failure logs "failure msg" then "complete false", and a cancellation logs
        // "canceled" then "complete false".
        task.addOnSuccessListener(Runnable::run, result -> events.add("success " + result))
                .addOnFailureListener(Runnable::run, e -> events.add("failure " + e.getMessage()))
                .addOnCanceledListener(Runnable::run, () -> events.add("canceled"))
                .addOnCompleteListener(Runnable::run, t -> events.add("complete " + t.isSuccessful()));
        return task;
    }

    @Test
    public void tasksFromValueExceptionAndCallableReachTheirListeners() throws Exception {
        listen(Tasks.forResult("a"));
        listen(Tasks.forException(new IllegalStateException("b")));
        Task<String> called = Tasks.call(pool, () -> "c");
        // Waiting for an empty job on the single-thread pool guarantees that the callable queued
        // before it has finished.
        pool.submit(() -> { }).get();
        assertEquals("c", called.getResult());
        // The callable runs inline, and its throw becomes the task's failure instead of escaping
        // the call.
        listen(Tasks.call(Runnable::run, () -> {
            throw new IllegalArgumentException("d");
        }));
        TaskImpl<String> cancelled = new TaskImpl<>();
        listen(cancelled);
        assertTrue(cancelled.trySetCancelled());
        // Once cancelled, trySetResult returns false and the task stays cancelled, so no further
        // event is logged.
        assertFalse(cancelled.trySetResult("late"));
        assertEquals(Arrays.asList("success a", "complete true", "failure b", "complete false",
                "failure d", "complete false", "canceled", "complete false"), events);
        try {
            // getResult on a failed task throws WrappedException, with the original exception as
            // its cause.
            Tasks.forException(new IllegalStateException("b")).getResult();
            fail();
        } catch (WrappedException e) {
            assertEquals("b", e.getCause().getMessage());
        }
        try {
            // Even when asked for IllegalStateException, a cancelled task throws
            // CancellationException.
            cancelled.getResult(IllegalStateException.class);
            fail();
        } catch (CancellationException expected) {
        }
    }

    @Test
    public void continuationsRunInOrderAndSkipOnFailure() {
        // continueWith receives the finished task, so 2 becomes 2 * 10 = 20; continueWithTask
        // below receives the value 3 and returns forResult(4).
        Task<Integer> plain = Tasks.forResult(2).continueWith(Runnable::run, t -> t.getResult() * 10);
        assertEquals(Integer.valueOf(20), plain.getResult());
        Task<Integer> chained = Tasks.forResult(3).continueWithTask(Runnable::run, v -> Tasks.forResult(v + 1));
        assertEquals(Integer.valueOf(4), chained.getResult());
        // On failure the continuation is skipped, so "ran" is never logged, and the original
        // exception "x" passes through.
        Task<Integer> skipped = Tasks.<Integer>forException(new IllegalStateException("x"))
                .continueWithTask(Runnable::run, v -> {
                    events.add("ran");
                    return Tasks.forResult(v);
                });
        assertTrue(events.isEmpty());
        assertEquals("x", skipped.getException().getMessage());
        // The chained form takes on the outcome of the task the continuation returns, here the
        // "inner" failure.
        Task<Integer> nested = Tasks.forResult(1).continueWithTaskChained(Runnable::run,
                t -> Tasks.forException(new IllegalArgumentException("inner")));
        assertEquals("inner", nested.getException().getMessage());
        // An exception thrown inside the continuation becomes the resulting task's exception.
        Task<Integer> thrown = Tasks.forResult(1).continueWith(Runnable::run, t -> {
            throw new IllegalArgumentException("thrown");
        });
        assertEquals("thrown", thrown.getException().getMessage());
    }

    @Test
    public void whenAllCombinesOutcomes() throws Exception {
        TaskImpl<String> pending = new TaskImpl<>();
        // whenAll stays incomplete until every input has completed, and it succeeds once the
        // pending task gets "b".
        Task<Void> all = Tasks.whenAll(Arrays.asList(Tasks.forResult("a"), pending));
        assertFalse(all.isComplete());
        pending.setResult("b");
        assertTrue(all.isSuccessful());

        // A failing input shows up as an ExecutionException whose cause is the original exception.
        Task<Void> failed = Tasks.whenAll(Arrays.asList(Tasks.forResult("a"), Tasks.forException(new IllegalStateException("f"))));
        assertTrue(failed.getException() instanceof ExecutionException);
        assertEquals("f", failed.getException().getCause().getMessage());

        Task<String> first = Tasks.forResult("x");
        // whenAllResults lists the input tasks themselves, in argument order; the result is read
        // only after idling the main looper.
        Task<List<Task<?>>> results = Tasks.whenAllResults(first, Tasks.forResult("y"));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, results.getResult().get(0));
        assertEquals("y", results.getResult().get(1).getResult());
        // An empty list gives a task that has already succeeded.
        assertTrue(Tasks.whenAll(new ArrayList<Task<?>>()).isSuccessful());
    }

    @Test
    public void awaitBlocksOffTheMainThreadAndTimesOut() throws Exception {
        TaskImpl<String> pending = new TaskImpl<>();
        // The worker blocks in await; the 50 ms sleep gives it time to start, and the future must
        // still be unfinished.
        Future<String> waiting = pool.submit(() -> Tasks.await(pending));
        Thread.sleep(50);
        assertFalse(waiting.isDone());
        pending.setResult("done");
        assertEquals("done", waiting.get(5, TimeUnit.SECONDS));

        // The timed await on a task that never completes throws TimeoutException, which Future.get
        // wraps in an ExecutionException.
        Future<Object> timing = pool.submit(() -> Tasks.await(new TaskImpl<>(), 10, TimeUnit.MILLISECONDS));
        try {
            timing.get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof TimeoutException);
        }
        try {
            // On the test's main thread, await throws IllegalStateException even though pending
            // has already completed.
            Tasks.await(pending);
            fail();
        } catch (IllegalStateException onMainThread) {
        }
        // The failure "e" sits two causes deep: Future.get wraps what await threw, and await's
        // exception carries the original one.
        Future<Object> failing = pool.submit(() -> Tasks.await(Tasks.forException(new IllegalStateException("e")), 1, TimeUnit.SECONDS));
        try {
            failing.get(5, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException e) {
            assertEquals("e", e.getCause().getCause().getMessage());
        }
    }

    @Test
    public void activityListenerIsDroppedWhenTheActivityStops() {
        // setup() brings the activity to the resumed state before any listener is added.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        TaskImpl<String> kept = new TaskImpl<>();
        TaskImpl<String> dropped = new TaskImpl<>();
        // This listener is added while the activity is active, so it fires once the main looper is
        // idled.
        kept.addOnCompleteListener(controller.get(), t -> events.add("kept " + t.getResult()));
        kept.setResult("k");
        shadowOf(Looper.getMainLooper()).idle();
        dropped.addOnCompleteListener(controller.get(), t -> events.add("dropped"));
        // Stopping the activity drops listeners tied to it, so the later setResult("d") logs
        // nothing.
        controller.pause().stop();
        dropped.setResult("d");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("kept k"), events);
    }
}
