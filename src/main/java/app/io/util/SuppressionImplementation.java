package app.io.util;

/**
 * Where the platform has Throwable.addSuppressed, the suppressed exception is stored there.
 */
final class SuppressionImplementation extends SuppressionStrategy {
	@Override
	public final void addSuppressed(Throwable originalException, Throwable exceptionToSuppress) {
		originalException.addSuppressed(exceptionToSuppress);
	}
}
