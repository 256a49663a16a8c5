/*
 * Gives shared access to one DefaultExecutorFactory through a volatile static field.
 */
package app.io.util;

public final class ExecutorFactoryHolder {
	private static volatile ExecutorFactory factory = new DefaultExecutorFactory();

	public static ExecutorFactory getFactory() {
		return factory;
	}
}
