/*
 * A scheduled task that asks the tracker's remote for the current screen name and passes the
 * holder along to receive the reply.
 */
package app.analytics;

final class ScreenNameCallback extends AppMeasurement.ScheduledTask {
    private final AppMeasurement tracker;
    private final BundleResultHolder holder;

    ScreenNameCallback(final AppMeasurement appMeasurement, final BundleResultHolder holder) {
        appMeasurement.super();
        this.tracker = appMeasurement;
        this.holder = holder;
    }

    @Override
    final void runTask() {
        tracker.remote.getCurrentScreenName(holder);
    }

    /**
     * A skipped task still posts null, so a thread blocked in awaitBundle wakes and gets null.
     */
    @Override protected final void onTaskSkipped() {
        holder.onReceiveResult(null);
    }
}
