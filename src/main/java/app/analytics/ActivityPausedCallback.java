package app.analytics;

import android.app.Activity;

import app.encoding.ObjectWrapper;

final class ActivityPausedCallback extends AppMeasurement.ScheduledTask {
    private final Activity activity;
    private final AppMeasurement.ActivityCallbacks owner;

    ActivityPausedCallback(AppMeasurement.ActivityCallbacks owner, Activity activity
    ) {
        // ScheduledTask is an inner class of AppMeasurement, so its constructor needs the
        // enclosing instance reached through owner.
        owner.measurement.super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    final void runTask() {
        this.owner.measurement.remote.onActivityPaused(ObjectWrapper.wrap(activity), this.endTime);
    }
}
