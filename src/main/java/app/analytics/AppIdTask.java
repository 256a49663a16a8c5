/*
 * Runs as an AppMeasurement scheduled task that fetches the GMP app id through the owner's remote
 * service into the holder.
 */
package app.analytics;

final class AppIdTask extends AppMeasurement.ScheduledTask {
  private final BundleResultHolder callback;
  private final AppMeasurement owner;

  AppIdTask(AppMeasurement measurementClient, BundleResultHolder bundleResultHolder) {
    // A qualified super call is needed because ScheduledTask is an inner class of AppMeasurement.
    measurementClient.super();
    this.owner = measurementClient;
    this.callback = bundleResultHolder;
  }

  @Override
  final void runTask() {
    this.owner.remote.getGmpAppId(this.callback);
  }

  // Delivers an empty result to the callback.
  @Override
  protected final void onTaskSkipped() {
    this.callback.onReceiveResult(null);
  }
}
