/*
 * Sends an activity-resume notification when the task runs: it wraps the stored activity and
 * passes it, with the task's endTime, to the measurement client's remote interface.
 */
package app.analytics;

import android.app.Activity;

import app.encoding.ObjectWrapper;

final class ActivityResumeCallback extends AppMeasurement.ScheduledTask {
    private final AppMeasurement.ActivityCallbacks owner;
    private final Activity activity;

    ActivityResumeCallback(AppMeasurement.ActivityCallbacks activityCallbacks, Activity activity2) {
        // ScheduledTask is an inner class, so it needs the enclosing client instance
        activityCallbacks.measurement.super();
        this.owner = activityCallbacks;
        this.activity = activity2;
    }

    @Override
    final void runTask() {
        // endTime is a field inherited from ScheduledTask and is not set in this class.
        this.owner.measurement.remote.onActivityResumed(ObjectWrapper.wrap(this.activity), this.endTime);
    }
}
