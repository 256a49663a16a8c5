/*
 * Checks that SchedulerProvider always hands back the same supplier, and that the supplier's
 * executor runs a task scheduled 10 ms ahead, with at most five seconds allowed for the result.
 */
package app.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SchedulerProviderTest {
    @Test
    public void supplierGivesAWorkingScheduler() throws Exception {
        assertSame(SchedulerProvider.getSupplier(), SchedulerProvider.getSupplier());
        ScheduledExecutorService executor = SchedulerProvider.getSupplier().getExecutor();
        assertEquals("done", executor.schedule(() -> "done", 10, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
        executor.shutdown();
    }
}
