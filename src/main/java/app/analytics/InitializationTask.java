/*
 * Runs the measurement startup. It clears the pending event list, decides whether the namespace,
 * value and app id may be forwarded, picks a remote implementation, works out which version to
 * report and passes all of it to remote.initialize together with the task's start time. Any
 * exception goes to logException instead of escaping the task.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.encoding.ObjectWrapper;

import com.decryptstringmanager.DecryptString;

import java.util.ArrayList;

final class InitializationTask extends AppMeasurement.ScheduledTask {
    private final Bundle extras;
    private final String namespace;
    private final AppMeasurement measurement;
    private final String value;
    private final Context context;

    InitializationTask(AppMeasurement appMeasurement, String namespace, String value, Context context, Bundle bundle) {
        appMeasurement.super();
        this.measurement = appMeasurement;
        this.namespace = namespace;
        this.value = value;
        this.context = context;
        this.extras = bundle;
    }

    @Override
    public final void runTask() {
        String eventValue;
        String eventNamespace;
        String eventAppId;
        try {
            this.measurement.pendingEvents = new ArrayList<>();
            // When canLog rejects the pair, all three event fields stay null, so preferRemote then
            // depends only on getPrefDefault.
            if (AppMeasurement.canLog(this.namespace, this.value)) {
                eventValue = this.value;
                eventNamespace = this.namespace;
                eventAppId = this.measurement.appId;
            } else {
                eventAppId = null;
                eventNamespace = null;
                eventValue = null;
            }
            AppMeasurement.loadPreferences(this.context);
            boolean preferRemote = AppMeasurement.getPrefDefault() || eventNamespace != null;
            this.measurement.remote = this.measurement.getRemoteImpl(this.context, preferRemote);
            // Without a remote implementation the task logs a warning and stops, after
            // pendingEvents has already been replaced with an empty list.
            if (this.measurement.remote == null) {
                Log.w(this.measurement.appId, DecryptString.decryptString("9ec78eaf8d25fbb6fe79b08e3397b0d923937c02bf614d5d6bcd18e390e5d123ede94e283a2ca28bf812866677d0af9c"));
                return;
            }

            int localVersion = AppMeasurement.getLocalVersion(this.context);
            int remoteVersion = AppMeasurement.getRemoteVersion(this.context);
            int version;
            boolean useLocal;
            // Example with local 5 and remote 3: this branch reports 5 with useLocal true. With
            // local 0 and remote 7 the other branch reports 7 with useLocal false.
            if (preferRemote) {
                version = Math.max(localVersion, remoteVersion);
                useLocal = remoteVersion < localVersion;
            } else {
                // Prefer the local version when one is present
                version = localVersion > 0 ? localVersion : remoteVersion;
                useLocal = localVersion > 0;
            }
            MetricEvent event = new MetricEvent(19000L, version, useLocal, eventAppId, eventNamespace, eventValue, this.extras);
            this.measurement.remote.initialize(ObjectWrapper.wrap(this.context), event, this.startTime);
        } catch (Exception e) {
            this.measurement.logException(e, true, false);
        }
    }
}
