/*
 * A queued task that, when run, sends an activity-created notification to the measurement's remote
 * interface, wrapping the Activity first and passing its saved Bundle and the task's endTime.
 */
package app.analytics;

import android.app.Activity;
import android.os.Bundle;

import app.encoding.ObjectWrapper;

final class ActivityCreatedTask extends AppMeasurement.ScheduledTask {
   private final AppMeasurement.ActivityCallbacks owner;
   private final Activity activity;
   private final Bundle bundle;

   ActivityCreatedTask(AppMeasurement.ActivityCallbacks outer, Activity activity, Bundle bundle) {
      // ScheduledTask is an inner class of AppMeasurement, so its enclosing instance has to be
      // supplied through the callbacks' measurement field.
      outer.measurement.super();
      this.owner = outer;
      this.activity = activity;
      this.bundle = bundle;
   }

   @Override
   final void runTask() {
      this.owner.measurement.remote.onActivityCreated(ObjectWrapper.wrap(this.activity), this.bundle, this.endTime);
   }
}
