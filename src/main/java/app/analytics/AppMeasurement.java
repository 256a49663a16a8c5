/*
 * Runs a single, process-wide analytics client that queues all of its work on one background
 * thread. Each public call wraps its arguments in a ScheduledTask subclass and passes it to
 * submit, and calls that return a value block on a BundleResultHolder with a timeout. The
 * constructor decides once whether collection is disabled, queues InitializationTask and registers
 * ActivityCallbacks, so lifecycle events join the same ordered queue. The shared disabled flag is
 * set by the constructor or by a fatal logException, and it makes every later ScheduledTask.run
 * skip its work. Static helpers combine manifest metadata, shared preferences and a reflected
 * lookup to answer isMeasurementEnabled, caching the results in static fields under the class
 * lock.
 */
package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.api.internal.GoogleServices;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.dynamite.DynamiteModule;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AppMeasurement {
    /**
     * Volatile so that the double-checked locking in initialize never hands another thread a
     * partly constructed instance.
     */
    private static volatile AppMeasurement instance;
    /**
     * Null until loadPreferences fills it. isMeasurementEnabled unboxes it, which relies on
     * loadPreferences having run first.
     */
    private static Boolean prefEnabled;
    private static Boolean prefDefault;
    /**
     * Set in a finally block, so the reflected lookup in isMeasurementEnabled is attempted at most
     * once per process, even when it throws.
     */
    private static boolean loaded;
    /**
     * Tri-state: true or false when the reflected lookup returned one of two recognised strings,
     * and null otherwise, in which case prefEnabled decides.
     */
    private static Boolean remoteEnabled;
    /**
     * Preference keys that loadPreferences reads and then deletes.
     */
    private static String prefKeyEnabled = DecryptString.decryptString("c6289701db71bd020c9df812cce2e5ccfa9d83935febfae9dff89873085be7cc");
    private static String prefKeyDefault = DecryptString.decryptString("b2222faf37c560b5234815ea02f80731fcdeb43a5e2b2e496ed8fca190ceecea");
    final String appId;
    protected final com.google.android.gms.common.util.TimeSource clock;
    /**
     * With a core size of 0, a maximum of 1 and an unbounded queue, tasks are never rejected and
     * run one at a time in submission order; the single thread exits after 30 seconds idle.
     */
    private final ExecutorService executor;
    AnalyticsService remote;
    List<Pair<com.google.android.gms.measurement.internal.OnEventListener, Object>> pendingEvents;
    /**
     * Only the fallback path of generateEventId advances this counter.
     */
    private int eventCounter;
    /**
     * Checked by every ScheduledTask.run. Nothing in this class ever sets it back to false.
     */
    private boolean disabled;

    private AppMeasurement(Context context, String appId, String firstId, String secondId, Bundle bundle) {
        // canLog is false whenever either id is null, so getInstance(context), which passes only
        // nulls, always uses the fixed fallback tag.
        this.appId = appId == null || !canLog(firstId, secondId) ? DecryptString.decryptString("9a9c4570d1933c2e157d254844b5de1b") : appId;
        this.clock = com.google.android.gms.common.util.SystemTimeSource.getInstance();
        this.executor = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue());
        new com.google.android.gms.measurement.a.AppMeasurementSdk(this);
        // After this block the flag is false only when tryInitAnalytics succeeded and
        // hasAnalyticsClass found nothing; that case disables the client at the bottom of the
        // constructor.
        boolean hasInternalService = tryInitAnalytics(context);
        if (!hasInternalService || hasAnalyticsClass()) {
            hasInternalService = true;
        } else {
            hasInternalService = false;
        }
        if (hasInternalService) {
            // Both ids present but canLog false (the class exists) disables the client; exactly
            // one id present only logs a warning and carries on.
            if (!canLog(firstId, secondId)) {
                if (firstId != null && secondId != null) {
                    Log.v(this.appId, DecryptString.decryptString("fd5e8d47413046f2be679b844ab1d725324d66f7955fb6b88db17304830bf16b0a0a8936770ea91c36ea5eb530f488226329d509b5b2ede44254621825ff5aad7128e986775ae3f9df328179eaeb4bd9e77ed433a69d84cdb522af2ba3c4dca6"));
                    this.disabled = true;
                    return;
                } else if ((firstId == null) ^ (secondId == null)) {
                    Log.w(this.appId, DecryptString.decryptString("242bf2245c16dbae7d01daaf820799c89e16f6c53b783e8399ade8d640f6f275a173b8194c54abd033aa51e2ee71934e48593e70dfb49dedeff7ab4e37cc983d3d7d9fcd9bfedcf12502f8d986652000"));
                }
            }
            // Queued before any public call can add a task, so initialization runs ahead of all
            // later work on the single-thread executor.
            submit(new InitializationTask(this, firstId, secondId, context, bundle));
            Application application = (Application) context.getApplicationContext();
            // When there is no application context, the client stays enabled but lifecycle events
            // are never queued.
            if (application == null) {
                Log.w(this.appId, DecryptString.decryptString("c9a88125cf6df98d80a62cc67065771e8689c91ffed91fcfcc347f2eeee78d318ad6dd9a16e8c5487fa13316c2b75fe2a3205a1ea65b0c4d86ac48b213f3f906"));
                return;
            } else {
                application.registerActivityLifecycleCallbacks(new ActivityCallbacks());
                return;
            }
        }
        this.disabled = true;
        Log.w(this.appId, DecryptString.decryptString("41424603729309a59fe138c1c017f0386f1ee23eac514ab4ac06d891bee9bef4fdf9eb6cb289af5b04f5914235d39dc2bf08ecd2d020cbf27fc6146da21fca078a69429c2231fac396e16999241d59e3e1f6fdac5a2a8d00f0e93d53fe384afde588a15425c72d69f6083dff0bf2a0c19618c08728cb2dfd6e1bf0f975ee00c8d05ae52cafa548d6124c607d9eaece2359f8e9ab26ef738a9731403fac9c76dfa7e685baaec0a7c4c829a8b5966a301d0da9576df6f1e9e388fd6381dd9bc2fb"));
    }

    public static AppMeasurement getInstance(Context context) {
        return initialize(context, null, null, null, null);
    }

    /**
     * The context is checked even when the instance already exists. The appId, ids and bundle of
     * the first successful call win, and the arguments of later calls are ignored.
     */
    public static AppMeasurement initialize(Context context, String appId, String firstId, String secondId, Bundle bundle) {
        Preconditions.checkNotNull(context);
        if (instance == null) {
            synchronized (AppMeasurement.class) {
                if (instance == null) {
                    instance = new AppMeasurement(context, appId, firstId, secondId, bundle);
                }
            }
        }
        return instance;
    }

    /**
     * The single entry point to the executor, so queue order equals call order across all public
     * methods and lifecycle callbacks.
     */
    private final void submit(ScheduledTask task) {
        executor.execute(task);
    }

    /**
     * A fatal error disables the client permanently and is only written to the log. A non-fatal
     * error is logged and, when report is true, also queued as a severity-5 logEvent task.
     */
    final void logException(Exception exc, boolean fatal, boolean report) {
        // An OR-assignment, so a non-fatal call never clears an earlier disable.
        this.disabled |= fatal;
        if (fatal) {
            Log.w(this.appId, DecryptString.decryptString("a97cbeba792d057061a81167b6df47fb99c6e90534546cf7836272caada24440deb252ed24199e81163e564c56525c11680ad24b8db8ab42762f85ea4b8c1fcf"), exc);
            return;
        }
        String message = DecryptString.decryptString("7d926d4b8f4767b2375479e02d16bd2c52fa9d4492d95329bc7e90c9c642285fb0dfad25ab816e0d6c59edf9c684935e");
        if (report) {
            logEvent(5, message, exc, null, null);
        }
        Log.w(this.appId, message, exc);
    }

    /**
     * logEventDefault passes prefixed false and logEventWithName passes true. Both pass deliver
     * true and a null timestamp.
     */
    private final void logEventInternal(String source, String name, Bundle bundle, boolean prefixed, boolean deliver, Long timestamp) {
        submit(new EventLogTask(this, timestamp, source, name, bundle, prefixed, deliver));
    }

    private final void setUserPropertyInternal(String source, String name, Object value, boolean deliver) {
        submit(new UserPropertyTask(this, source, name, value, deliver));
    }

    /**
     * Without PackageManager.GET_META_DATA metaData is not filled in. A missing
     * package, missing metadata or absent key gives false.
     */
    private static boolean getBooleanMetadata(Context context, String key) {
        boolean enabled = false;
        Preconditions.checkNotEmpty(key);
        try {
            // GET_META_DATA is required for applicationInfo.metaData to be filled in.
            ApplicationInfo applicationInfo = Wrappers.packageManager(context).getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (!(applicationInfo == null || applicationInfo.metaData == null)) {
                return applicationInfo.metaData.getBoolean(key);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return enabled;
    }

    /**
     * Calls loadPreferences first so prefEnabled is non-null before the unboxing at the end. A
     * recognised reflected value overrides the preference, and any other value falls back to
     * prefEnabled.
     */
    public static boolean isMeasurementEnabled(Context context) {
        loadPreferences(context);
        synchronized (AppMeasurement.class) {
            if (!loaded) {
                String className = DecryptString.decryptString("c3a6e4aa8637e5d5c5b4d515e288a49859257fb0859c9723beb34c142c57a65b");
                try {
                    // Invokes a static two-String method by reflection with "" as the second
                    // argument. The result is cast to String, so a non-String result ends in the
                    // catch block below.
                    String value = (String) Class.forName(className).getMethod(DecryptString.decryptString("0ad08a789984bdbce617cc27c84d426a"), String.class, String.class).invoke(null, DecryptString.decryptString("3031954ae6dc35d075d5f8d9b441f7ba9277829edfe7892065e040c6415b7e62"), "");
                    if (DecryptString.decryptString("8d716a17d1002b22453337a61b481e49").equals(value)) {
                        remoteEnabled = Boolean.valueOf(true);
                    } else if (DecryptString.decryptString("1b9a4bb3f4afaafc5727e9b57aea0347").equals(value)) {
                        remoteEnabled = Boolean.valueOf(false);
                    } else {
                        remoteEnabled = null;
                    }
                } catch (Exception e) {
                    Log.e(DecryptString.decryptString("9a9c4570d1933c2e157d254844b5de1b"), DecryptString.decryptString("6a53ab136f19a786ea7e2462a3eca93b62427e9cb17418e0b8cf04142b5cb87ffdfab8300ff8666af3cc2316f23a065a"), e);
                    remoteEnabled = null;
                } finally {
                    // Marks the lookup done even after an exception, so a failure is cached as a
                    // null remoteEnabled rather than retried.
                    loaded = true;
                }
            }
        }
        Boolean enabled = remoteEnabled;
        return enabled == null ? prefEnabled.booleanValue() : enabled.booleanValue();
    }

    /**
     * Example: ("a", null) gives false. ("a", "b") gives true only when hasAnalyticsClass returns
     * false.
     */
    static boolean canLog(String first, String second) {
        return (second == null || first == null) ? false : !hasAnalyticsClass();
    }

    /**
     * Still null until loadPreferences has run.
     */
    static Boolean getPrefDefault() {
        return prefDefault;
    }

    /**
     * True only when initialization succeeds and an app id is then available.
     * IllegalStateException maps to false, while other exceptions reach the caller.
     */
    private static boolean tryInitAnalytics(Context context) {
        try {
            GoogleServices.initialize(context);
            if (GoogleServices.getGoogleAppId() != null) {
                return true;
            }
        } catch (IllegalStateException ignored) {
        }

        return false;
    }

    /**
     * Uses the same module name that getRemoteImpl loads and getLocalVersion queries.
     */
    static int getRemoteVersion(Context context) {
        return DynamiteModule.getRemoteVersion(context, DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b81ad1202cd78f8f45cc65f6a1a460c266"));
    }

    /**
     * Detects whether a class is present by trying to load it.
     */
    private static boolean hasAnalyticsClass() {
        try {
            Class.forName(DecryptString.decryptString("c12883330a172697caf6bd074afae607b639abd9f04132c8db1b0651310bcc414d5958f6689bef0d80777b6b3af43b44"));
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    static int getLocalVersion(Context context) {
        return DynamiteModule.getLocalVersion(context, DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b81ad1202cd78f8f45cc65f6a1a460c266"));
    }

    /**
     * Runs only while either cached value is null. A true metadata flag forces both values to
     * false and skips the preferences entirely. Otherwise both keys are read with a default of
     * false and then removed, so a later process finds them absent and reads false.
     */
    static void loadPreferences(Context context) {
        synchronized (AppMeasurement.class) {
            if (prefEnabled == null || prefDefault == null) {
                try {
                    if (getBooleanMetadata(context, DecryptString.decryptString("8257680511e18e7659d392b4094a994e2f121ef0edf059a3a56d55cb66c620c0941a221f2369123445fef5f82af23322"))) {
                        prefEnabled = Boolean.valueOf(false);
                        prefDefault = Boolean.valueOf(false);
                        return;
                    }
                    SharedPreferences sharedPreferences = context.getSharedPreferences(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b80101b85cbcb7edae3e491a96df1c7b9c"), Context.MODE_PRIVATE);
                    prefEnabled = Boolean.valueOf(sharedPreferences.getBoolean(prefKeyEnabled, false));
                    prefDefault = Boolean.valueOf(sharedPreferences.getBoolean(prefKeyDefault, false));
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.remove(prefKeyEnabled);
                    edit.remove(prefKeyDefault);
                    edit.apply();
                } catch (Exception e) {
                    // On any exception both values become false, so isMeasurementEnabled never
                    // unboxes a null.
                    Log.e(DecryptString.decryptString("9a9c4570d1933c2e157d254844b5de1b"), DecryptString.decryptString("2e5907221f3873b3eea96354cd5fda26821071677189ed307e2d74ee3812644e5ec0fd620b3a14a58090dc30f9c1741c"), e);
                    prefEnabled = Boolean.valueOf(false);
                    prefDefault = Boolean.valueOf(false);
                }
            }
        }
    }

    /**
     * preferRemote chooses between the highest-or-remote and the local loading policies. A load
     * failure is treated as fatal: it disables every later task and returns null, which callers
     * must handle.
     */
    protected final AnalyticsService getRemoteImpl(Context context, boolean preferRemote) {
        try {
            return MeasurementServiceStub.asInterface(DynamiteModule.load(context, preferRemote ? DynamiteModule.PREFER_HIGHEST_OR_REMOTE_VERSION : DynamiteModule.PREFER_LOCAL, DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b81ad1202cd78f8f45cc65f6a1a460c266")).instantiate(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8749c7dcbf372c696904f970b5e6f18386dd8a526bff6afbe74dcf45a2da0c5f160d69daab93c3259f5d90b4ec5f098c5")));
        } catch (DynamiteModule.LoadingException e) {
            logException(e, true, false);
            return null;
        }
    }

    /**
     * The task waits behind everything queued before it. A timeout argument of 500 is passed to
     * getStringResult.
     */
    public final String getAppInstanceId() {
        BundleResultHolder stateBundle = new BundleResultHolder();
        submit(new CachedAppInstanceIdTask(this, stateBundle));
        return stateBundle.getStringResult(500);
    }

    public final List<Bundle> getConditionalUserProperties(String name, String prefix) {
        BundleResultHolder stateBundle = new BundleResultHolder();
        submit(new ConditionalPropertiesTask(this, name, prefix, stateBundle));
        // A missing or non-List result, for example after the 5000 timeout, becomes an empty list.
        List<Bundle> list = BundleResultHolder.extractValue(stateBundle.awaitBundle(5000), List.class);
        if (list == null) {
            list = Collections.emptyList();
        }
        return list;
    }

    public final Map<String, Object> getUserProperties(String source, String name, boolean includeAll) {
        BundleResultHolder stateBundle = new BundleResultHolder();
        submit(new GetUserPropertiesTask(this, source, name, includeAll, stateBundle));
        Bundle awaitBundle = stateBundle.awaitBundle(5000);
        if (awaitBundle == null || awaitBundle.size() == 0) {
            return Collections.emptyMap();
        }
        // Only Double, Long and String values are copied. For example, {a: 1L, b: true} becomes
        // {a: 1L}.
        Map hashMap = new HashMap(awaitBundle.size());
        for (String key : awaitBundle.keySet()) {
            Object obj = awaitBundle.get(key);
            if ((obj instanceof Double) || (obj instanceof Long) || (obj instanceof String)) {
                hashMap.put(key, obj);
            }
        }
        return hashMap;
    }

    public final void logEvent(int severity, String message, Object param1, Object param2, Object param3) {
        // The leading false is passed to LogEventTask unchanged, for every caller, including the
        // non-fatal path of logException.
        submit(new LogEventTask(this, false, severity, message, param1, param2, param3));
    }

    public final void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        submit(new ScreenNameTask(this, activity, screenName, screenClass));
    }

    public final void setConditionalUserProperty(Bundle bundle) {
        submit(new SetUserPropertyTask(this, bundle));
    }

    public final void beginAdUnitExposure(String adUnitId) {
        submit(new AdUnitExposureStart(this, adUnitId));
    }

    public final void logEventDefault(String name, Bundle bundle) {
        logEventInternal(null, name, bundle, false, true, null);
    }

    public final void logEventWithName(String source, String name, Bundle bundle) {
        logEventInternal(source, name, bundle, true, true, null);
    }

    public final void setUserProperty(String source, String name, Object value) {
        setUserPropertyInternal(source, name, value, true);
    }

    public final void setDataCollectionEnabled(boolean enabled) {
        submit(new DataCollectionTask(this, enabled));
    }

    public final String getGmpAppId() {
        BundleResultHolder stateBundle = new BundleResultHolder();
        submit(new AppIdTask(this, stateBundle));
        return stateBundle.getStringResult(50);
    }

    public final void endAdUnitExposure(String adUnitId) {
        submit(new AdUnitExposureEnd(this, adUnitId));
    }

    public final void clearConditionalUserProperty(String source, String name, Bundle bundle) {
        submit(new ClearPropertyTask(this, source, name, bundle));
    }

    public final int getMaxUserProperties(String source) {
        BundleResultHolder stateBundle = new BundleResultHolder();
        submit(new MaxUserPropertiesTask(this, source, stateBundle));
        Integer num = BundleResultHolder.extractValue(stateBundle.awaitBundle(10000), Integer.class);
        // 25 is returned when no Integer arrives within the 10000 timeout.
        return num == null ? 25 : num;
    }

    /**
     * When no Long arrives within the 500 timeout, the id falls back to a random long seeded from
     * nanoTime XOR clock.a(), plus the incremented counter. For example, the first fallback with
     * nextLong 10 returns 11. The long sum wraps on overflow.
     */
    public final long generateEventId() {
        BundleResultHolder stateBundle = new BundleResultHolder();
        submit(new EventIdTask(this, stateBundle));
        Long eventId = BundleResultHolder.extractValue(stateBundle.awaitBundle(500), Long.class);
        if (eventId != null) {
            return eventId.longValue();
        }
        long nextLong = new Random(System.nanoTime() ^ this.clock.a()).nextLong();
        int counter = this.eventCounter + 1;
        this.eventCounter = counter;
        return ((long) counter) + nextLong;
    }

    public final String getCurrentScreenName() {
        BundleResultHolder stateBundle = new BundleResultHolder();
        submit(new ScreenNameCallback(this, stateBundle));
        return stateBundle.getStringResult(500);
    }

    public final String getCurrentScreenClass() {
        BundleResultHolder stateBundle = new BundleResultHolder();
        submit(new ScreenViewTask(this, stateBundle));
        return stateBundle.getStringResult(500);
    }

    /**
     * Every callback except onActivitySaveInstanceState only queues a task and returns without
     * waiting.
     */
    final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        final AppMeasurement measurement = AppMeasurement.this;

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            submit(new ActivityCreatedTask(this, activity, bundle));
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            submit(new DestroyCallback(this, activity));
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            submit(new ActivityPausedCallback(this, activity));
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            submit(new ActivityResumeCallback(this, activity));
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            BundleResultHolder stateBundle = new BundleResultHolder();
            submit(new ActivitySaveStateTask(this, activity, stateBundle));
            // Waits up to the 50 timeout for the task's bundle and merges it into the outgoing
            // state. On a timeout nothing is added.
            Bundle awaitBundle = stateBundle.awaitBundle(50);
            if (awaitBundle != null) {
                bundle.putAll(awaitBundle);
            }
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            submit(new ActivityStartedCallback(this, activity));
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            submit(new ActivityStopNotifier(this, activity));
        }
    }

    /**
     * Base for all queued work. The times from clock.a() and clock.b() are captured when the task
     * is created and queued, not when it runs. The no-argument constructor reports errors.
     */
    abstract class ScheduledTask implements Runnable {
        final long startTime;
        final long endTime;
        private final boolean reportErrors;

        ScheduledTask() {
            this(true);
        }

        ScheduledTask(boolean reportErrors) {
            this.startTime = clock.a();
            this.endTime = clock.b();
            this.reportErrors = reportErrors;
        }

        abstract void runTask();

        /**
         * Hook called both when the client is disabled and after runTask throws. It does nothing
         * by default.
         */
        protected void onTaskSkipped() {
        }

        @Override
        public void run() {
            if (disabled) {
                onTaskSkipped();
                return;
            }
            try {
                runTask();
            } catch (Exception e) {
                logException(e, false, this.reportErrors);
                onTaskSkipped();
            }
        }
    }
}
