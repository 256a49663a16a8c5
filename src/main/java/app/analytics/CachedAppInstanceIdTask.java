/*
 * Scheduled task that asks the remote measurement service for the cached app instance id and
 * passes it the callback holder.
 */
package app.analytics;

final class CachedAppInstanceIdTask extends AppMeasurement.ScheduledTask {

    private final AppMeasurement appMeasurement;
    private final BundleResultHolder callback;

    CachedAppInstanceIdTask(AppMeasurement appMeasurement, BundleResultHolder callback) {
        appMeasurement.super();
        this.appMeasurement = appMeasurement;
        this.callback = callback;
    }

    @Override
    final void runTask() {
        appMeasurement.remote.getCachedAppInstanceId(callback);
    }

    @Override
    protected final void onTaskSkipped() {
        // If the task is skipped, the holder still receives a result, null, even though the remote
        // call never runs.
        callback.onReceiveResult(null);
    }

}
