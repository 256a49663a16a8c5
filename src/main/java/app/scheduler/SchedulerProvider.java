/*
 * Lazily creates one shared SchedulerSupplier on first use and hands that same supplier to every
 * later caller.
 */
package app.scheduler;

import java.util.concurrent.ScheduledExecutorService;

public class SchedulerProvider {
    private static SchedulerSupplier schedulerSupplier;

    public static SchedulerSupplier getSupplier() {
        SchedulerSupplier supplier;
        // The class lock makes the null check and the creation one step, so two threads cannot
        // create separate suppliers.
        synchronized (SchedulerProvider.class) {
            if (schedulerSupplier == null) {
                schedulerSupplier = new DefaultSchedulerSupplier();
            }
            supplier = schedulerSupplier;
        }
        return supplier;
    }

    public interface SchedulerSupplier {
        ScheduledExecutorService getExecutor();
    }
}
