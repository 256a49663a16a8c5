/*
 * A queued task that logs one event through the measurement's remote interface, passing name,
 * origin, the parameter Bundle, two boolean flags and a timestamp chosen at run time.
 */
package app.analytics;

import android.os.Bundle;

final class EventLogTask extends AppMeasurement.ScheduledTask {
   private final AppMeasurement owner;
   /**
    * Boxed so null can stand for an absent timestamp.
    */
   private final Long timestampMillis;
   private final String eventName;
   private final String eventOrigin;
   private final Bundle params;
   private final boolean includeParams;
   private final boolean isInternal;

   EventLogTask(AppMeasurement outer, Long timestampMillis, String eventName, String eventOrigin, Bundle params, boolean includeParams, boolean isInternal) {
      outer.super();
      this.owner = outer;
      this.timestampMillis = timestampMillis;
      this.eventName = eventName;
      this.eventOrigin = eventOrigin;
      this.params = params;
      this.includeParams = includeParams;
      this.isInternal = isInternal;
   }

   @Override
   final void runTask() {
      // Falls back to the task's own timestamp when none was given
      long eventTimestamp = this.timestampMillis == null ? this.startTime : this.timestampMillis.longValue();
      // Argument order is name, origin, params, includeParams, isInternal, then timestamp.
      this.owner.remote.logEvent(this.eventName, this.eventOrigin, this.params, this.includeParams, this.isInternal, eventTimestamp);
   }
}
