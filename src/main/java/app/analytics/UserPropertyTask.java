/*
 * A task that, when it runs, sends one user-property write to the owner's remote: the origin, the
 * name, the value wrapped by ObjectWrapper, the overwrite flag and the task's inherited startTime.
 * appMeasurement.super() binds the task as an inner ScheduledTask of that owner.
 */
package app.analytics;

import app.encoding.ObjectWrapper;

final class UserPropertyTask extends AppMeasurement.ScheduledTask {
    private final AppMeasurement owner;
    private final String origin;
    private final String name;
    private final Object propertyValue;
    private final boolean overwrite;

    UserPropertyTask(AppMeasurement appMeasurement, String origin, String name, Object value, boolean overwrite) {
        appMeasurement.super();
        this.owner = appMeasurement;
        this.origin = origin;
        this.name = name;
        this.propertyValue = value;
        this.overwrite = overwrite;
    }

    @Override // app.analytics.AppMeasurement.ScheduledTask
    final void runTask() {
        this.owner.remote.setUserProperty(this.origin, this.name, ObjectWrapper.wrap(this.propertyValue), this.overwrite, this.startTime);
    }
}
