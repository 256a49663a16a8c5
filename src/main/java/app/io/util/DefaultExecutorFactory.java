/*
 * Builds single-thread executors that are wrapped so callers cannot reconfigure them. The plain
 * executor uses an unbounded queue, and the scheduled one runs on one core thread made by the
 * given factory.
 */
package app.io.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class DefaultExecutorFactory implements ExecutorFactory {

	@Override
	public final ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, int queueCapacity) {
		ThreadPoolExecutor singleThreadExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
				new LinkedBlockingQueue<>(), threadFactory);
		// By default core threads ignore the keep-alive time; this setting lets the lone thread
		// exit after 60 idle seconds and come back on the next task.
		singleThreadExecutor.allowCoreThreadTimeOut(true);
		return Executors.unconfigurableExecutorService(singleThreadExecutor);
	}

	@Override
	public final ScheduledExecutorService newSingleThreadScheduledExecutor(int numberOfThreads, ThreadFactory threadFactory, int queueCapacity) {
		ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(1, threadFactory);
		return Executors.unconfigurableScheduledExecutorService(scheduledExecutor);
	}
}
