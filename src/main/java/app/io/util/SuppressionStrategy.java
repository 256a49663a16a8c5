package app.io.util;

/**
 * Records exceptionToSuppress as suppressed by originalException.
 */
abstract class SuppressionStrategy {
	public abstract void addSuppressed(Throwable originalException, Throwable exceptionToSuppress);
}
