/*
 * A ScheduledTask that captures an enabled value at construction and, when run, passes it to the
 * remote service's setDataCollectionEnabled, sending no timestamp.
 */
package app.analytics;

/** Switches the service's data collection on or off. */
final class DataCollectionTask extends AppMeasurement.ScheduledTask {
    private final AppMeasurement measurement;
    private final boolean enabled;

    DataCollectionTask(AppMeasurement measurement, boolean enabled) {
        measurement.super();
        this.measurement = measurement;
        this.enabled = enabled;
    }

    @Override
    final void runTask() {
        measurement.remote.setDataCollectionEnabled(enabled);
    }
}
