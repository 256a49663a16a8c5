/*
 * Imitates the measurement service in-process. Each method appends its name and its described
 * arguments to calls. The timestamps it is passed are never read. The only state kept is user
 * properties, conditional properties, the current screen, the app id taken from the initialize
 * event's name, a random instance id, an event counter and the collection switch. Getters answer
 * at once through their callback. Logging, session, ad-exposure and activity calls change no
 * state, and listeners and interceptors are recorded but never called.
 */
package standin.measurement;

import android.os.Bundle;

import app.analytics.InstanceIdProvider;
import app.analytics.MeasurementServiceStub;
import app.analytics.MetricEvent;
import app.analytics.RemoteCallback;
import app.analytics.ServiceInterface;
import app.encoding.IObjectWrapper;
import app.encoding.ObjectWrapper;

import com.decryptstringmanager.DecryptString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Stand-in for the measurement module of the Google Play services app, a host these machines
 * lack. It takes the measurement client's calls as that service would: it keeps user properties
 * (up to the number it reports), conditional properties, the current screen, the app and
 * instance ids and the collection switch, answers the getters through their callbacks, and
 * records every call in {@link #calls}.
 */
public class MeasurementService extends MeasurementServiceStub {
    private static final int MAX_USER_PROPERTIES = 25;

    /** Each call received, as its name followed by its arguments. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Object> userProperties = new TreeMap<>();
    private final ArrayList<Bundle> conditionalProperties = new ArrayList<>();
    private final String appInstanceId = UUID.randomUUID().toString();
    private String gmpAppId;
    private String screenName;
    private String screenClass;
    private boolean collectionEnabled = true;
    private long lastEventId;

    private void record(String call, Object... args) {
        StringBuilder line = new StringBuilder(call);
        for (Object arg : args) {
            line.append(' ').append(describe(arg));
        }
        calls.add(line.toString());
    }

    private static String describe(Object arg) {
        if (arg instanceof Bundle) {
            Bundle bundle = (Bundle) arg;
            StringBuilder text = new StringBuilder("{");
            for (String key : new TreeSet<>(bundle.keySet())) {
                text.append(text.length() > 1 ? ", " : "").append(key).append('=').append(bundle.get(key));
            }
            return text.append('}').toString();
        }
        if (arg instanceof IObjectWrapper) {
            return String.valueOf(ObjectWrapper.<Object>unwrap((IObjectWrapper) arg));
        }
        if (arg instanceof RemoteCallback) {
            return "callback";
        }
        if (arg instanceof MetricEvent) {
            MetricEvent event = (MetricEvent) arg;
            return Arrays.asList(event.time, event.sequence, event.flag, event.name, event.origin, event.label)
                    + describe(event.extras);
        }
        return String.valueOf(arg);
    }

    /** Answers a getter the way the client reads it: the value under the result key. */
    private static void answer(RemoteCallback callback, Object value) {
        Bundle result = new Bundle();
        String key = DecryptString.decryptString("4236a36e7a9eda36a894c341cad5e1c3");
        if (value instanceof String) {
            result.putString(key, (String) value);
        } else if (value instanceof Long) {
            result.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            result.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            result.putBoolean(key, (Boolean) value);
        } else if (value instanceof ArrayList) {
            result.putParcelableArrayList(key, (ArrayList<Bundle>) value);
        }
        callback.onReceiveResult(value == null ? null : result);
    }

    @Override
    public void initialize(IObjectWrapper context, MetricEvent event, long timestamp) {
        record("initialize", event);
        gmpAppId = event.name;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params, boolean prefixed, boolean deliver, long timestamp) {
        record("logEvent", origin, name, params, prefixed, deliver);
    }

    @Override
    public void logEventAndBundle(String origin, String name, Bundle params, RemoteCallback callback, long timestamp) {
        record("logEventAndBundle", origin, name, params);
        answer(callback, null);
    }

    @Override
    public void logHealthData(int level, String message, IObjectWrapper first, IObjectWrapper second, IObjectWrapper third) {
        record("logHealthData", level, message, first, second, third);
    }

    @Override
    public synchronized void setUserProperty(String origin, String name, IObjectWrapper value, boolean deliver, long timestamp) {
        Object unwrapped = ObjectWrapper.unwrap(value);
        record("setUserProperty", origin, name, unwrapped, deliver);
        if (unwrapped == null) {
            userProperties.remove(name);
        } else if (userProperties.size() < MAX_USER_PROPERTIES || userProperties.containsKey(name)) {
            userProperties.put(name, unwrapped);
        }
    }

    @Override
    public synchronized void getUserProperties(String origin, String name, boolean includeInternal, RemoteCallback callback) {
        record("getUserProperties", origin, name, includeInternal);
        Bundle properties = new Bundle();
        for (Map.Entry<String, Object> property : userProperties.entrySet()) {
            if (name == null || name.equals(property.getKey())) {
                Object value = property.getValue();
                if (value instanceof Long) {
                    properties.putLong(property.getKey(), (Long) value);
                } else if (value instanceof Double) {
                    properties.putDouble(property.getKey(), (Double) value);
                } else {
                    properties.putString(property.getKey(), String.valueOf(value));
                }
            }
        }
        callback.onReceiveResult(properties);
    }

    @Override
    public void getMaxUserProperties(String origin, RemoteCallback callback) {
        record("getMaxUserProperties", origin);
        answer(callback, MAX_USER_PROPERTIES);
    }

    @Override
    public void setUserId(String userId, long timestamp) {
        record("setUserId", userId);
    }

    @Override
    public synchronized void setConditionalUserProperty(Bundle property, long timestamp) {
        record("setConditionalUserProperty", property);
        conditionalProperties.add(property);
    }

    /** Drops the conditional properties that hold the name among their values. */
    @Override
    public synchronized void clearConditionalUserProperty(String name, String origin, Bundle params) {
        record("clearConditionalUserProperty", name, origin, params);
        for (int i = conditionalProperties.size() - 1; i >= 0; i--) {
            Bundle property = conditionalProperties.get(i);
            for (String key : property.keySet()) {
                if (String.valueOf(property.get(key)).equals(name)) {
                    conditionalProperties.remove(i);
                    break;
                }
            }
        }
    }

    @Override
    public synchronized void getConditionalUserProperties(String origin, String prefix, RemoteCallback callback) {
        record("getConditionalUserProperties", origin, prefix);
        answer(callback, new ArrayList<>(conditionalProperties));
    }

    @Override
    public void setMeasurementEnabled(boolean enabled, long timestamp) {
        // Only recorded: the value that isDataCollectionEnabled reads back comes from
        // setDataCollectionEnabled alone, and later events are still recorded.
        record("setMeasurementEnabled", enabled);
    }

    @Override
    public void resetAnalyticsData(long timestamp) {
        // Only recorded: user properties, conditional properties, the screen and the instance id
        // all stay as they were.
        record("resetAnalyticsData");
    }

    @Override
    public void setMinimumSessionDuration(long duration) {
        record("setMinimumSessionDuration", duration);
    }

    @Override
    public void setSessionTimeoutDuration(long duration) {
        record("setSessionTimeoutDuration", duration);
    }

    @Override
    public synchronized void setCurrentScreen(IObjectWrapper activity, String name, String screenClassName, long timestamp) {
        record("setCurrentScreen", activity, name, screenClassName);
        screenName = name;
        screenClass = screenClassName;
    }

    @Override
    public synchronized void getCurrentScreenName(RemoteCallback callback) {
        record("getCurrentScreenName");
        answer(callback, screenName);
    }

    @Override
    public synchronized void getCurrentScreenClass(RemoteCallback callback) {
        record("getCurrentScreenClass");
        answer(callback, screenClass);
    }

    @Override
    public void setInstanceIdProvider(InstanceIdProvider provider) {
        record("setInstanceIdProvider");
    }

    @Override
    public void getCachedAppInstanceId(RemoteCallback callback) {
        record("getCachedAppInstanceId");
        answer(callback, appInstanceId);
    }

    @Override
    public void getAppInstanceId(RemoteCallback callback) {
        record("getAppInstanceId");
        answer(callback, appInstanceId);
    }

    @Override
    public synchronized void getGmpAppId(RemoteCallback callback) {
        record("getGmpAppId");
        answer(callback, gmpAppId);
    }

    @Override
    public synchronized void generateEventId(RemoteCallback callback) {
        record("generateEventId");
        // Event ids come from a per-instance counter, so the first call answers 1 and the second
        // 2.
        answer(callback, ++lastEventId);
    }

    @Override
    public void beginAdUnitExposure(String adUnitId, long timestamp) {
        record("beginAdUnitExposure", adUnitId);
    }

    @Override
    public void endAdUnitExposure(String adUnitId, long timestamp) {
        record("endAdUnitExposure", adUnitId);
    }

    @Override
    public void onActivityStarted(IObjectWrapper activity, long timestamp) {
        record("onActivityStarted", activity);
    }

    @Override
    public void onActivityStopped(IObjectWrapper activity, long timestamp) {
        record("onActivityStopped", activity);
    }

    @Override
    public void onActivityCreated(IObjectWrapper activity, Bundle savedState, long timestamp) {
        record("onActivityCreated", activity, savedState);
    }

    @Override
    public void onActivityDestroyed(IObjectWrapper activity, long timestamp) {
        record("onActivityDestroyed", activity);
    }

    @Override
    public void onActivityPaused(IObjectWrapper activity, long timestamp) {
        record("onActivityPaused", activity);
    }

    @Override
    public void onActivityResumed(IObjectWrapper activity, long timestamp) {
        record("onActivityResumed", activity);
    }

    @Override
    public void onActivitySaveInstanceState(IObjectWrapper activity, RemoteCallback callback, long timestamp) {
        record("onActivitySaveInstanceState", activity);
        callback.onReceiveResult(new Bundle());
    }

    @Override
    public void performAction(Bundle action, RemoteCallback callback, long timestamp) {
        record("performAction", action);
        answer(callback, null);
    }

    @Override
    public void setEventInterceptor(ServiceInterface interceptor) {
        record("setEventInterceptor");
    }

    @Override
    public void registerOnMeasurementEventListener(ServiceInterface listener) {
        record("registerOnMeasurementEventListener");
    }

    @Override
    public void unregisterOnMeasurementEventListener(ServiceInterface listener) {
        record("unregisterOnMeasurementEventListener");
    }

    @Override
    public void initForTests(Map values) {
        record("initForTests", values);
    }

    @Override
    public void getTestFlag(RemoteCallback callback, int type) {
        record("getTestFlag", type);
        answer(callback, null);
    }

    @Override
    public synchronized void setDataCollectionEnabled(boolean enabled) {
        record("setDataCollectionEnabled", enabled);
        collectionEnabled = enabled;
    }

    @Override
    public synchronized void isDataCollectionEnabled(RemoteCallback callback) {
        record("isDataCollectionEnabled");
        answer(callback, collectionEnabled);
    }
}
