package app.analytics;

/** Records a throwable as suppressed by another. */
abstract class ThrowableReporter {
    public abstract void addSuppressed(Throwable t, Throwable suppressed);
}
