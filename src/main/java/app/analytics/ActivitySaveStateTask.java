/*
 * Forwards an activity's save-instance-state event as a deferred task. The constructor captures
 * the callbacks host, the activity and the result holder. When runTask is invoked, it passes the
 * wrapped activity, the holder and the task's endTime to the measurement's remote.
 */
package app.analytics;

import android.app.Activity;

import app.encoding.ObjectWrapper;

final class ActivitySaveStateTask
        extends AppMeasurement.ScheduledTask
{
    private final AppMeasurement.ActivityCallbacks remote;

    private final Activity activity;

    private final BundleResultHolder state;

    ActivitySaveStateTask(final AppMeasurement.ActivityCallbacks host, final Activity activity, final BundleResultHolder state)
    {
        // ScheduledTask is an inner class of AppMeasurement, so it has to be constructed against
        // the host's measurement instance.
        host.measurement.super();

        remote = host;
        this.activity = activity;
        this.state = state;
    }

    @Override
    final void runTask()
    {
        remote.measurement.remote.onActivitySaveInstanceState(ObjectWrapper.wrap(activity), state, endTime);
    }
}
