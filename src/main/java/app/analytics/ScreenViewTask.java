/*
 * Runs as a scheduled task that asks outer.remote for the current screen class and passes the
 * holder to receive it. If the task is skipped, the holder gets null, so it receives a result
 * either way.
 */
package app.analytics;

final class ScreenViewTask extends AppMeasurement.ScheduledTask {
  private final BundleResultHolder screen;

  ScreenViewTask(AppMeasurement app, BundleResultHolder bh) {
    app.super();
    outer = app;
    screen = bh;
  }

  @Override
  final void runTask() {

    outer.remote.getCurrentScreenClass(screen);
  }

  @Override
  protected final void onTaskSkipped() {
    screen.onReceiveResult(null);
  }

  private final AppMeasurement outer;
}
