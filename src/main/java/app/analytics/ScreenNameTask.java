package app.analytics;

import android.app.Activity;

import app.encoding.ObjectWrapper;

/** TaskRunnable to set screen name and class. */
final class ScreenNameTask extends AppMeasurement.ScheduledTask {
  private final AppMeasurement measurement;
  private final String screenClass;
  private final String screenName;
  private final Activity activity;

  ScreenNameTask(AppMeasurement context, Activity activity, String screenName, String screenClass) {
    // ScheduledTask is an inner class of AppMeasurement, so it needs the qualified super call with
    // its enclosing instance.
    context.super();
    this.measurement = context;
    this.activity = activity;
    this.screenName = screenName;
    this.screenClass = screenClass;
  }

  @Override
  final void runTask() {
    // The activity is wrapped before it is passed to the remote call.
    measurement.remote.setCurrentScreen(ObjectWrapper.wrap(activity), screenName, screenClass, startTime);
  }
}
