/*
 * A ScheduledTask that captures a name, origin and params at construction and, when run, passes
 * them to the remote service's clearConditionalUserProperty.
 */
package app.analytics;

import android.os.Bundle;

/** Clears a conditional user property at the service. */
final class ClearPropertyTask extends AppMeasurement.ScheduledTask {
    private final AppMeasurement measurement;
    private final String name;
    private final String origin;
    private final Bundle params;

    ClearPropertyTask(AppMeasurement measurement, String name, String origin, Bundle params) {
        // The qualified super() makes this inner ScheduledTask belong to the given measurement.
        measurement.super();
        this.measurement = measurement;
        this.name = name;
        this.origin = origin;
        this.params = params;
    }

    @Override
    final void runTask() {
        measurement.remote.clearConditionalUserProperty(name, origin, params);
    }
}
