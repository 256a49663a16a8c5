package app.analytics;

/** Uses the platform's own Throwable.addSuppressed. */
final class PlatformReporter extends ThrowableReporter {
    @Override
    public void addSuppressed(Throwable t, Throwable suppressed) {
        t.addSuppressed(suppressed);
    }
}
