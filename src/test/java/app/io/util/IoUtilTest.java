package app.io.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IoUtilTest {
    private static byte[] bytes(int n) {
        byte[] data = new byte[n];
        for (int i = 0; i < n; i++) {
            data[i] = (byte) i;
        }
        return data;
    }

    @Test
    public void readsWholeStreamsAcrossGrowingBuffers() throws IOException {
        // 24,581 bytes, which is 5 past the sum 8192 + 16384, so the data does not end on either
        // of those sizes.
        byte[] data = bytes(8192 + 16384 + 5);
        assertArrayEquals(data, ByteStreams.toByteArray(new ByteArrayInputStream(data)));
        // An empty stream gives an empty array.
        assertEquals(0, ByteStreams.toByteArray(new ByteArrayInputStream(new byte[0])).length);
    }

    @Test
    public void limitedStreamStopsAtItsLimitAndCountsAgainAfterReset() throws IOException {
        InputStream limited = ByteStreams.limit(new ByteArrayInputStream(bytes(100)), 10);
        // available reports the limit, 10, even though the stream underneath holds 100.
        assertEquals(10, limited.available());
        // After reset, all 10 bytes come back, so the 1 byte read and the 4 skipped count against
        // the limit again.
        limited.mark(100);
        assertEquals(0, limited.read());
        assertEquals(4, limited.skip(4));
        limited.reset();
        assertArrayEquals(Arrays.copyOf(bytes(100), 10), ByteStreams.toByteArray(limited));
        // After 10 bytes the limited stream reads as ended, though 90 bytes remain underneath.
        assertEquals(-1, limited.read());
        try {
            // Resetting without a mark throws an IOException.
            ByteStreams.limit(new ByteArrayInputStream(bytes(3)), 2).reset();
            fail();
        } catch (IOException notMarked) {
        }
    }

    @Test
    public void closeQuietlySwallowsTheCloseFailure() {
        boolean[] closed = {false};
        // The close throws, but closeQuietly must still return normally.
        Closeables.closeQuietly(new ByteArrayInputStream(new byte[0]) {
            @Override
            public void close() throws IOException {
                closed[0] = true;
                throw new IOException("close");
            }
        });
        // A null closeable is accepted and does nothing.
        Closeables.closeQuietly(null);
        assertTrue(closed[0]);
    }

    @Test
    public void addSuppressedKeepsThrowableRules() {
        Exception original = new Exception("original");
        // Adding a different exception as suppressed is accepted.
        Throwables.addSuppressed(original, new Exception("second"));
        try {
            // As with Throwable.addSuppressed, a throwable may not suppress itself, and a null is
            // refused with a NullPointerException.
            Throwables.addSuppressed(original, original);
            fail();
        } catch (IllegalArgumentException self) {
        }
        try {
            Throwables.addSuppressed(original, null);
            fail();
        } catch (NullPointerException nothing) {
        }
        // The fallback keeps one list per throwable, found by identity.
        ThrowableSuppressionCache store = new ThrowableSuppressionCache();
        Exception suppressed = new Exception("s");
        // With create set to true, a list is made on the first call and the same list is returned
        // on the next.
        store.getOrCreateSuppressedList(original, true).add(suppressed);
        assertEquals(Arrays.asList(suppressed), store.getOrCreateSuppressedList(original, true));
        // A new exception with the same message gets its own empty list.
        assertTrue(store.getOrCreateSuppressedList(new Exception("original"), true).isEmpty());
    }

    @Test
    public void executorFactoryRunsTasksInOrder() throws Exception {
        ExecutorFactory factory = ExecutorFactoryHolder.getFactory();
        ExecutorService single = factory.newSingleThreadExecutor(Thread::new, 0);
        StringBuilder order = new StringBuilder();
        single.submit(() -> order.append('a'));
        // Waiting on the second task is enough: with a single thread, the first task has already
        // run before it.
        single.submit(() -> order.append('b')).get(5, TimeUnit.SECONDS);
        assertEquals("ab", order.toString());
        ScheduledExecutorService scheduled = factory.newSingleThreadScheduledExecutor(1, Thread::new, 0);
        // The delayed task's value comes back through its future after the 10 ms delay.
        assertEquals("late", scheduled.schedule(() -> "late", 10, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
        // Both executors are shut down so their threads do not outlive the test.
        single.shutdown();
        scheduled.shutdown();
    }
}
