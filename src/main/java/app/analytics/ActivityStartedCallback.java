/*
 * Queues a task that, when run, tells the remote measurement service an activity started, passing
 * the activity wrapped as an object and the task's endTime.
 */
package app.analytics;

import android.app.Activity;

import app.encoding.ObjectWrapper;

/** Tells the service that an activity was started. */
final class ActivityStartedCallback extends AppMeasurement.ScheduledTask {
    private final AppMeasurement.ActivityCallbacks owner;
    private final Activity activity;

    ActivityStartedCallback(AppMeasurement.ActivityCallbacks owner, Activity activity) {
        // ScheduledTask is an inner class of AppMeasurement, so the qualified super() binds this
        // task to the callbacks' measurement instance.
        owner.measurement.super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    final void runTask() {
        owner.measurement.remote.onActivityStarted(ObjectWrapper.wrap(activity), endTime);
    }
}
