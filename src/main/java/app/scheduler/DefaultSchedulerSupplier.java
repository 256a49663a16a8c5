package app.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Gives each caller a new single-thread scheduled executor.
 */
final class DefaultSchedulerSupplier implements SchedulerProvider.SchedulerSupplier {
    @Override
    public ScheduledExecutorService getExecutor() {
        return Executors.newSingleThreadScheduledExecutor();
    }
}
