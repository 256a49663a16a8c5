package app.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The supplier SchedulerProvider creates: a single-thread scheduled executor per call.
 */
final class DefaultSchedulerSupplier implements SchedulerProvider.SchedulerSupplier {
    @Override
    public ScheduledExecutorService getExecutor() {
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1));
    }
}
