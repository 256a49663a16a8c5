/*
 * Makes single-thread executors, plain or scheduled, from a given thread factory and with a given
 * queue capacity.
 */
package app.io.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
	ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, int queueCapacity);

	ScheduledExecutorService newSingleThreadScheduledExecutor(int numberOfThreads, ThreadFactory threadFactory, int queueCapacity);
}
