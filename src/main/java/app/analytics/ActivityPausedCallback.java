package app.analytics;

import android.app.Activity;

import app.encoding.ObjectWrapper;

final class ActivityPausedCallback extends AppMeasurement.SaveStateTask {
    private final Activity activity;
    private final AppMeasurement.FragmentHost owner;

    ActivityPausedCallback(AppMeasurement.FragmentHost owner, Activity activity
    ) {
        // SaveStateTask is an inner class of AppMeasurement, so its constructor needs the
        // enclosing instance reached through owner.
        owner.outer.super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    final void runTask() {
        this.owner.outer.remote.onActivityPaused(ObjectWrapper.wrap(activity), this.timestamp);
    }
}
