/*
 * Scheduled task that, when run, tells the measurement's remote service an activity stopped,
 * passing the wrapped activity and the task's endTime.
 */
package app.analytics;

import android.app.Activity;

import app.encoding.ObjectWrapper;

final class ActivityStopNotifier extends AppMeasurement.ScheduledTask {
    private final AppMeasurement.ActivityCallbacks callbackHolder;
    private final Activity activity;

    ActivityStopNotifier(AppMeasurement.ActivityCallbacks activityCallbacks, Activity activity) {
        // the task belongs to the measurement instance that owns the callbacks
        activityCallbacks.measurement.super();
        this.callbackHolder = activityCallbacks;
        this.activity = activity;
    }

    @Override
    final void runTask() {
        // endTime is inherited from ScheduledTask; this class never assigns it.
        this.callbackHolder.measurement.remote.onActivityStopped(ObjectWrapper.wrap(this.activity), this.endTime);
    }
}
