package app.analytics;

/** Asks the service how many user properties it keeps; a skipped task answers null. */
final class MaxUserPropertiesTask extends AppMeasurement.ScheduledTask {
    private final AppMeasurement measurement;
    private final String origin;
    private final BundleResultHolder callback;

    MaxUserPropertiesTask(AppMeasurement measurement, String origin, BundleResultHolder callback) {
        measurement.super();
        this.measurement = measurement;
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    final void runTask() {
        measurement.remote.getMaxUserProperties(origin, callback);
    }

    @Override
    protected final void onTaskSkipped() {
        callback.onReceiveResult(null);
    }
}
