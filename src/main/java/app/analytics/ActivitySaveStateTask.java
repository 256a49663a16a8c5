package app.analytics;

import android.app.Activity;

final class ActivitySaveStateTask
        extends AppMeasurement.SaveStateTask
{
    private final AppMeasurement.FragmentHost remote;

    private final Activity activity;

    private final StateBundle state;

    ActivitySaveStateTask(final AppMeasurement.FragmentHost host, final Activity activity, final StateBundle state)
    {
        // The superclass is an inner class, so its constructor needs the enclosing instance held
        // by host.
        host.outer.super();

        remote = host;
        this.activity = activity;
        this.state = state;
    }

    @Override
    final void runTask()
    {
        remote.outer.service.onActivitySaveInstanceState(ObjectWrapper.wrap(activity), state, timestamp);
    }
}
