/*
 * Declares the calls the measurement client makes on the remote service: ad-unit exposure, event
 * and id queries, conditional and ordinary user properties, event and health logging, activity
 * lifecycle notices, screen tracking and the data-collection switch. Every method returns void, so
 * a call that needs an answer passes a RemoteCallback that the service replies through.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;

import app.encoding.IObjectWrapper;

/** The measurement service's calls, each a one-way Binder transaction. */
public interface AnalyticsService extends IInterface {
    void beginAdUnitExposure(String adUnitId, long timestamp);

    void clearConditionalUserProperty(String name, String eventName, Bundle eventParams);

    void endAdUnitExposure(String adUnitId, long timestamp);

    void generateEventId(RemoteCallback callback);

    void getCachedAppInstanceId(RemoteCallback callback);

    void getConditionalUserProperties(String origin, String name, RemoteCallback callback);

    void getCurrentScreenClass(RemoteCallback callback);

    void getCurrentScreenName(RemoteCallback callback);

    void getGmpAppId(RemoteCallback callback);

    void getMaxUserProperties(String origin, RemoteCallback callback);

    void getUserProperties(String origin, String name, boolean includeInternal, RemoteCallback callback);

    /**
     * Takes a wrapped object, a MetricEvent and a timestamp; this is the only call here that takes
     * a MetricEvent.
     */
    void initialize(IObjectWrapper wrapper, MetricEvent event, long timestamp);

    void logEvent(String origin, String name, Bundle params, boolean firstFlag, boolean secondFlag, long timestamp);

    /**
     * Passes a numeric code and a message with up to three wrapped objects, so arbitrary values
     * can accompany the report.
     */
    void logHealthData(int code, String message, IObjectWrapper first, IObjectWrapper second, IObjectWrapper third);

    /**
     * Each lifecycle call carries the activity wrapped as an IObjectWrapper plus a timestamp; only
     * onActivityCreated also passes the saved-state Bundle.
     */
    void onActivityCreated(IObjectWrapper activity, Bundle savedState, long timestamp);

    void onActivityDestroyed(IObjectWrapper activity, long timestamp);

    void onActivityPaused(IObjectWrapper activity, long timestamp);

    void onActivityResumed(IObjectWrapper activity, long timestamp);

    /**
     * The saved state comes back through the RemoteCallback, since the method itself returns
     * nothing.
     */
    void onActivitySaveInstanceState(IObjectWrapper activity, RemoteCallback callback, long timestamp);

    void onActivityStarted(IObjectWrapper activity, long timestamp);

    void onActivityStopped(IObjectWrapper activity, long timestamp);

    void setConditionalUserProperty(Bundle bundle, long timestamp);

    void setCurrentScreen(IObjectWrapper activity, String screenName, String screenClass, long timestamp);

    void setDataCollectionEnabled(boolean enabled);

    /**
     * The property value travels as an IObjectWrapper rather than a typed parameter, so one method
     * serves every value type.
     */
    void setUserProperty(String origin, String name, IObjectWrapper value, boolean flag, long timestamp);
}
