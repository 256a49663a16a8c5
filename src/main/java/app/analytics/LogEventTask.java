/*
 * Carries a level, a message text and three arguments. When run, each argument is wrapped with
 * ObjectWrapper.wrap and sent with the level and message to the remote logHealthData call.
 */
package app.analytics;

import app.encoding.ObjectWrapper;

/** Reports a message of the client's own health to the service. */
final class LogEventTask extends AppMeasurement.ScheduledTask {
    private final AppMeasurement measurement;
    private final int level;
    private final String message;
    private final Object first;
    private final Object second;
    private final Object third;

    LogEventTask(AppMeasurement measurement, boolean reportErrors, int level, String message, Object first, Object second, Object third) {
        // reportErrors reaches the ScheduledTask constructor through the qualified
        // measurement.super call.
        measurement.super(reportErrors);
        this.measurement = measurement;
        this.level = level;
        this.message = message;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    final void runTask() {
        measurement.remote.logHealthData(level, message, ObjectWrapper.wrap(first), ObjectWrapper.wrap(second), ObjectWrapper.wrap(third));
    }
}
