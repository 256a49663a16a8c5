/*
 * Scheduled task that asks the measurement's remote implementation for conditional user properties
 * and passes the value, the name and the result holder straight through.
 */
package app.analytics;

final class ConditionalPropertiesTask extends AppMeasurement.ScheduledTask {
    private final BundleResultHolder callback;
    private final String value;
    private final AppMeasurement measurement;
    private final String name;

    ConditionalPropertiesTask(AppMeasurement appMeasurement, String str, String str2, BundleResultHolder bundleResultHolder) {
        // Binds this inner task to its enclosing AppMeasurement instance.
        appMeasurement.super();
        this.measurement = appMeasurement;
        this.value = str;
        this.name = str2;
        this.callback = bundleResultHolder;
    }

    @Override
    final void runTask() {
        this.measurement.remote.getConditionalUserProperties(this.value, this.name, this.callback);
    }

    @Override
    protected final void onTaskSkipped() {
        // When the task is skipped, the holder still receives a result, null, instead of never
        // hearing back.
        this.callback.onReceiveResult(null);
    }
}
