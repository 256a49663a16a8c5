/*
 * Queues a request for a generated event id on AppMeasurement's remote service and routes the
 * answer to the given BundleResultHolder.
 */
package app.analytics;

final class EventIdTask extends AppMeasurement.ScheduledTask {
    private final BundleResultHolder callback;
    private final AppMeasurement outer;
    
    EventIdTask(final AppMeasurement appMeasurement, final BundleResultHolder callback) {
        appMeasurement.super();
        outer = appMeasurement;
        this.callback = callback;
    }
    
    @Override
    final void runTask() {
        this.outer.remote.generateEventId(this.callback);
    }
    
    @Override
    protected final void onTaskSkipped() {
        // Answers with null when skipped, so the holder still receives a result.
        this.callback.onReceiveResult(null);
    }
}
