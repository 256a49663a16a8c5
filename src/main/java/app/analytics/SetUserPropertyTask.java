/*
 * A queued task that sends a conditional user property Bundle to the remote interface, stamped
 * with the task's startTime.
 */
package app.analytics;

import android.os.Bundle;

final class SetUserPropertyTask extends AppMeasurement.ScheduledTask {
   private final AppMeasurement owner;
   private final Bundle bundle;

   SetUserPropertyTask(AppMeasurement outer, Bundle bundle) {
      outer.super();
      this.owner = outer;
      this.bundle = bundle;
   }

   @Override
   final void runTask() {
      // Uses startTime, unlike ActivityCreatedTask, which passes endTime.
      this.owner.remote.setConditionalUserProperty(this.bundle, this.startTime);
   }
}
