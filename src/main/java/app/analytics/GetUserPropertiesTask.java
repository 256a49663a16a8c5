/*
 * Forwards origin, name and includeInternal, with the callback, to the measurement's remote
 * service. The callback is the only way a result reaches the caller.
 */
package app.analytics;

/** Asks the service for the user properties; a skipped task answers null. */
final class GetUserPropertiesTask extends AppMeasurement.ScheduledTask {
    private final AppMeasurement measurement;
    private final String origin;
    private final String name;
    private final boolean includeInternal;
    private final BundleResultHolder callback;

    GetUserPropertiesTask(AppMeasurement measurement, String origin, String name, boolean includeInternal, BundleResultHolder callback) {
        // ScheduledTask is an inner class of AppMeasurement, so its constructor must be called
        // through this qualified measurement.super() form.
        measurement.super();
        this.measurement = measurement;
        this.origin = origin;
        this.name = name;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    final void runTask() {
        measurement.remote.getUserProperties(origin, name, includeInternal, callback);
    }

    @Override
    protected final void onTaskSkipped() {
        callback.onReceiveResult(null);
    }
}
