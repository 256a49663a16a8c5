package app.analytics;

import android.app.Activity;

import app.encoding.ObjectWrapper;

/**
 * Forwards an activity resume to the remote measurement service, stamped with this task's endTime.
 */
final class ActivityResumeCallback extends MeasurementClient.ScheduledTask {
    private final MeasurementClient.ActivityCallbacks owner;
    private final Activity activity;

    ActivityResumeCallback(MeasurementClient.ActivityCallbacks activityCallbacks, Activity activity2) {
        // ScheduledTask is an inner class, so it needs the enclosing client instance
        activityCallbacks.appMeasurement.super();
        this.owner = activityCallbacks;
        this.activity = activity2;
    }

    @Override
    final void runTask() {
        // The activity is passed wrapped by ObjectWrapper, not directly.
        this.owner.appMeasurement.remote.onActivityResumed(ObjectWrapper.wrap(this.activity), this.endTime);
    }
}
