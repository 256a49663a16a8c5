/*
 * Fetches the device advertising ID and limit-ad-tracking flag by binding to a remote service and
 * calling it through the AdService interface. The static getAdvertisingIdInfo builds a client from
 * stored preferences, connects, fetches, sends a sampled timing report through HttpReportTask and
 * disconnects in a finally block. For an instance, connect opens the binding in openConnection and
 * then waits for the binder in createAdService. fetchAdvertisingIdInfo reads both values and
 * restarts AutoDisconnectTimer, which unbinds the client after timeoutMs without a fetch.
 * Connection state is guarded by the instance monitor and the timer by a separate lock object, and
 * connect, disconnect and fetch each throw if called on the main thread.
 */
package app.ads.identifier;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.stats.ConnectionTracker;

import app.connection.BlockingServiceConnection;
import app.connection.ServicesAvailability;
import app.remote.parcel.AdService;
import app.remote.parcel.RemoteStub;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AdvertisingIdClient {
    /**
     * Guards only the timer field; connection, service and connected are guarded by synchronizing
     * on this. fetchAdvertisingIdInfo takes this first and then lock, so new code should keep that
     * order.
     */
    private final Object lock;
    /**
     * Set as soon as binding succeeds, even if waiting for the binder then fails, so disconnect
     * can still unbind it; only disconnect clears it.
     */
    private BlockingServiceConnection connection;
    private AdService service;
    /**
     * True only after both binding and the binder wait succeed; fetchAdvertisingIdInfo combines it
     * with the timer's finished flag to choose between reading, reconnecting and failing.
     */
    private boolean connected;
    private AutoDisconnectTimer timer;
    private final Context context;
    /**
     * A value of zero or less means no AutoDisconnectTimer is ever started; the static entry point
     * passes -1.
     */
    private final long timeoutMs;
    /**
     * Selects which of two intent actions openConnection binds with.
     */
    private final boolean useDebugService;

    /**
     * Immutable pair of the ID and flag as read once from the service; later changes on the
     * service side do not show up in an existing instance.
     */
    public static final class AdvertisingIdInfo {
        private final String advertisingId;
        private final boolean limitAdTracking;

        public AdvertisingIdInfo(String advertisingId, boolean limitAdTracking) {
            this.advertisingId = advertisingId;
            this.limitAdTracking = limitAdTracking;
        }

        public final String getAdvertisingId() {
            return advertisingId;
        }

        public final boolean getLimitAdTracking() {
            return limitAdTracking;
        }

        public final String toString() {
            String id = this.advertisingId;
            boolean limited = this.limitAdTracking;
            // The capacity is only a sizing hint; String.valueOf keeps a null ID from throwing and
            // prints it as the text null.
            StringBuilder builder = new StringBuilder(7 + String.valueOf(id).length());
            String decryptString = DecryptString.decryptString("968c217d81b3dd50b33148928585fa73");
            return builder.append(decryptString).append(id).append(DecryptString.decryptString("637047a2190ef8732d93b7151071f33f")).append(limited).toString();
        }
    }

    // Disconnects the client once the timeout passes without the latch being released
    static final class AutoDisconnectTimer extends Thread {
        /**
         * Weak so a pending timer does not keep an otherwise unreachable client alive; if the
         * client is already collected, nothing is disconnected and finished stays false.
         */
        private WeakReference<AdvertisingIdClient> clientRef;
        private long timeoutMs;
        /**
         * Counted down by resetTimer to cancel this timer; a count-down before the timeout makes
         * run return without disconnecting.
         */
        CountDownLatch doneSignal;
        /**
         * Set after this timer disconnected the client; fetchAdvertisingIdInfo treats that as the
         * one case where an unconnected client may reconnect itself.
         */
        boolean finished;

        public AutoDisconnectTimer(AdvertisingIdClient client, long timeoutMs) {
            clientRef = new WeakReference<>(client);
            this.timeoutMs = timeoutMs;
            doneSignal = new CountDownLatch(1);
            finished = false;
            // The thread starts inside the constructor, so the wait begins as soon as the timer
            // exists.
            this.start();
        }

        private final void disconnectNow() {
            AdvertisingIdClient adClient = this.clientRef.get();
            if (adClient != null) {
                adClient.disconnect();
                this.finished = true;
            }
        }

        @Override
        public final void run() {
            try {
                // await returns false only when the timeout elapses with the latch still at one;
                // e.g. with 30000 ms and no further fetch, the client is disconnected after 30 s.
                if (!this.doneSignal.await(this.timeoutMs, TimeUnit.MILLISECONDS)) {
                    this.disconnectNow();
                }
                return;
            } catch (InterruptedException ex) {
                this.disconnectNow();
                return;
            }
        }
    }

    /**
     * The context must be non-null; with useApplicationContext the application context replaces it
     * unless that is null, so the client does not keep a shorter-lived context.
     */
    private AdvertisingIdClient(Context context, long timeoutMs, boolean useApplicationContext, boolean useDebugService) {
        lock = new Object();
        Preconditions.checkNotNull(context);
        if (useApplicationContext) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                context = applicationContext;
            }
        }
        this.context = context;
        connected = false;
        this.timeoutMs = timeoutMs;
        this.useDebugService = useDebugService;
    }

    /**
     * Connects without a timer, since the client is discarded afterwards, and times connect plus
     * fetch on the elapsed-realtime clock. On any failure a report with elapsed -1 and the error
     * is sent before the same throwable is rethrown; the finally block unbinds on success and on
     * failure.
     */
    public static AdvertisingIdInfo getAdvertisingIdInfo(Context context) throws GooglePlayServicesNotAvailableException, IOException {
        PrefsReader prefsReader = new PrefsReader(context);
        boolean useApplicationContext = prefsReader.getBoolean(DecryptString.decryptString("7549ab58f722242f65304120c1e6ecc0c9e4112d08c645228e2f90cfcc1f7c59"), false);
        float samplingRate = prefsReader.getFloat(DecryptString.decryptString("7549ab58f722242f65304120c1e6ecc0033d8b0fbd43443181912a72b63842b3181d6563060e9f4d81982bc622b5b5e3"), 0);
        String debugPackage = prefsReader.getString(DecryptString.decryptString("19e52b526a583da48d9f8bb7692682c623fe511fdee45849d3c80836aef3fa82cee970099acd2c46130ab3c049e20b1f"), "");
        boolean useDebugService = prefsReader.getBoolean(DecryptString.decryptString("ec8cbfde7b7fc517b756920e00a1d5af279192748e37c462aacd279ffad4c1da23805819aa41e19d2e8cc16b7c208c75"), false);
        AdvertisingIdClient advertisingIdClient = new AdvertisingIdClient(context, -1L, useApplicationContext, useDebugService);
        try {
            long startTime = SystemClock.elapsedRealtime();
            advertisingIdClient.connect(false);
            AdvertisingIdInfo advertisingIdInfo = advertisingIdClient.fetchAdvertisingIdInfo();
            long endTime = SystemClock.elapsedRealtime();
            advertisingIdClient.sendReport(advertisingIdInfo, useApplicationContext, samplingRate, endTime - startTime, debugPackage, null);
            return advertisingIdInfo;
        } catch (Throwable throwable) {
            advertisingIdClient.sendReport(null, useApplicationContext, samplingRate, -1, debugPackage, throwable);
            throw throwable;
        } finally {
            advertisingIdClient.disconnect();
        }
    }

    /**
     * Checks in order that the service package is installed, that the availability check returns 0
     * or 2, and that binding succeeds; the first failing check ends the call. A missing package
     * becomes GooglePlayServicesNotAvailableException with code 9, and every other failure is an
     * IOException.
     */
    private static BlockingServiceConnection openConnection(Context context, boolean useDebugService) throws GooglePlayServicesNotAvailableException, IOException {
        try {
            context.getPackageManager()
                    .getPackageInfo(DecryptString.decryptString("8ad37832ebcae5061dd61ac65c23cf2c64397d3bde48fd35794e9477b8f5c98a"), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new GooglePlayServicesNotAvailableException(9);
        }
        ServicesAvailability servicesAvailability = ServicesAvailability.getInstance();
        int availabilityCode = servicesAvailability.getErrorCode(context, 12451000);
        switch (availabilityCode) {
            case 0:
            case 2:
                break;
            default:
                throw new IOException(DecryptString.decryptString("b3e23d1f4dc844543c315cb3bc591ae5d19def80da0b49860fd409b3e037a79b88033b9344e1b2c58d7f75e71b849e78"));
        }
        String action;
        if (useDebugService) {
            action = DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784b2d0423a47d5aeb509d29bdbc29bd0a8605ea9585061981333fbc6457b9dba21873457d14cad9fd6fc9c9661ce76bb");
        } else {
            action = DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784b2d0423a47d5aeb509d29bdbc29bd04ad2976e7971eece34d55b0ee6bc8d3d38027c6e9fc2efeaecf1ddd8c9548be8");
        }

        BlockingServiceConnection serviceBind = new BlockingServiceConnection();
        Intent intent = new Intent(action);
        intent.setPackage(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27b5f711c9aa1b8ac00c714a19c0bb473a"));
        boolean bound;
        try {
            // Any exception from bindService, not only a false return, is wrapped as an
            // IOException so callers see one failure type.
            bound = ConnectionTracker.getInstance().bindService(context, intent, serviceBind, 1);
        } catch (Throwable e) {
            throw new IOException(e);
        }
        // True only means the bind request was accepted; the binder itself arrives later and is
        // awaited in createAdService.
        if (bound) {
            return serviceBind;
        } else {
            throw new IOException(DecryptString.decryptString("a14872aff8ab0cf1f22a196e01c5040f8093b55021e3120fe29d6d656b9a78c9"));
        }
    }

    /**
     * Blocks up to 10 seconds for the binder, then wraps it with RemoteStub.asInterface. An
     * interrupt becomes an IOException with a fixed message, and any other throwable becomes the
     * cause of an IOException.
     */
    private static AdService createAdService(Context context, BlockingServiceConnection serviceBind) throws IOException {
        try {
            return RemoteStub.asInterface(serviceBind.awaitBinder(10000L, TimeUnit.MILLISECONDS));
        } catch (InterruptedException e) {
            throw new IOException(DecryptString.decryptString("f794c3567ab904639bd08082d6c1ed94b0fd585dc152acb76a53363c43aca72f"));
        } catch (Throwable e) {
            throw new IOException(e);
        }
    }

    public static void enableLogging(boolean enabled) {
    }

    // Sampled by the given rate; the report is sent on a background thread
    private final boolean sendReport(AdvertisingIdInfo info, boolean useApplicationContext, float samplingRate, long elapsedMs, String debugPackage, Throwable error) {
        if (Math.random() > (double) samplingRate) {
            return false;
        } else {
            Map params = new HashMap();
            // One pair of values shared by both boolean entries.
            String enabledValue = DecryptString.decryptString("854574ff6a3127efc883a2288a0a535b");
            String disabledValue = DecryptString.decryptString("c1721aff135c5df6dbbb3b1706b6fc1e");
            params.put(DecryptString.decryptString("fbe92f2988b88d2e7a2b0cb25d207844"), useApplicationContext ? enabledValue : disabledValue);
            if (info != null) {
                params.put(DecryptString.decryptString("10903a674608cb77392170fca277a8d6abba57ccba06874fa216a1a15da43a48"), info.getLimitAdTracking() ? enabledValue : disabledValue);
            }

            // The length entry needs both a result and a non-null ID; e.g. an ID of 36 characters
            // is sent as "36".
            if (info != null && info.getAdvertisingId() != null) {
                params.put(DecryptString.decryptString("3143e4565ea4a92565250f57c51e9fba"), Integer.toString(info.getAdvertisingId().length()));
            }

            if (error != null) {
                params.put(DecryptString.decryptString("2686e88841bcfd7988ef1f754f01837a"), error.getClass().getName());
            }

            // A null or empty debug package adds no entry.
            if (debugPackage != null && !debugPackage.isEmpty()) {
                params.put(DecryptString.decryptString("8797b15b5a96f7636df1f3a270ffc85e"), debugPackage);
            }

            params.put(DecryptString.decryptString("b3ea609430243e64b7957b7a40d0fa68"), DecryptString.decryptString("02747d3d7783ece4f1dced8a54f1de036c3555c8ae492edae1a0d70e4c1e08f4"));
            // Elapsed milliseconds as decimal text, -1 when the fetch failed.
            params.put(DecryptString.decryptString("b58f071e0c45e6b92f5ebe39073c59e3"), Long.toString(elapsedMs));
            (new HttpReportTask(this, params)).start();
            return true;
        }
    }

    /**
     * Any existing binding is dropped first, so a client holds at most one. connected is set only
     * after both steps succeed; if createAdService throws, connection stays set for a later
     * disconnect to unbind. With startTimer, resetTimer runs while this is still held.
     */
    private final void connect(boolean startTimer) throws GooglePlayServicesNotAvailableException, IOException {
        Preconditions.checkNotMainThread(DecryptString.decryptString("2284bc31db5b336a7646333b4c2bc4e056e87a8f12a4bb92a3c48cf4cf48bbcf82d7eac525d438e38728ab7ef66948d4e42eef36c1b3cc78683560f7287fe3b9"));
        synchronized (this) {
            if (connection != null) {
                this.disconnect();
            }

            connection = openConnection(context, useDebugService);
            service = createAdService(context, connection);
            connected = true;
            if (startTimer) {
                this.resetTimer();
            }

        }
    }

    /**
     * Cancels the old timer by counting down its latch and waits for its thread to end, so one
     * client never has two running timers, then starts a new one when timeoutMs is positive. Each
     * call thus gives the client another full timeoutMs before it is unbound. An interrupt while
     * joining is ignored and a new timer is still made.
     */
    private final void resetTimer() {
        Object lockObject = lock;
        synchronized (lockObject) {
            if (timer != null) {
                timer.doneSignal.countDown();

                try {
                    timer.join();
                } catch (InterruptedException e) {
                }
            }

            if (timeoutMs > 0L) {
                timer = new AutoDisconnectTimer(this, timeoutMs);
            }

        }
    }

    /**
     * A second call finds connection null and does nothing. The timer is not cancelled here.
     */
    public final void disconnect() {
        Preconditions.checkNotMainThread(DecryptString.decryptString("2284bc31db5b336a7646333b4c2bc4e056e87a8f12a4bb92a3c48cf4cf48bbcf82d7eac525d438e38728ab7ef66948d4e42eef36c1b3cc78683560f7287fe3b9"));
        synchronized (this) {
            // Unbinds any binding held, also one whose service never connected; a failure is
            // logged, and the state is cleared either way so later calls see a disconnected client.
            if (context != null && connection != null) {
                try {
                    ConnectionTracker.getInstance().unbindService(context, connection);
                } catch (Throwable throwable) {
                    Log.i(DecryptString.decryptString("02747d3d7783ece4f1dced8a54f1de036c3555c8ae492edae1a0d70e4c1e08f4"), DecryptString.decryptString("02747d3d7783ece4f1dced8a54f1de03b9cdd798c921e71560454c92d785badeb01f521e4dbfacb909c4ce395fca4e0f"), throwable);
                } finally {
                    connected = false;
                    service = null;
                    connection = null;
                }
            }
        }
    }

    /**
     * When not connected, reconnects only if the timer exists and has itself disconnected the
     * client; a client that was never connected, or was disconnected by an explicit call, gets an
     * IOException instead. A reconnect failure is wrapped in an IOException. Both values are read
     * within one hold of this, so they come from the same connection.
     */
    public AdvertisingIdInfo fetchAdvertisingIdInfo() throws IOException {
        Preconditions.checkNotMainThread(DecryptString.decryptString("2284bc31db5b336a7646333b4c2bc4e056e87a8f12a4bb92a3c48cf4cf48bbcf82d7eac525d438e38728ab7ef66948d4e42eef36c1b3cc78683560f7287fe3b9"));
        AdvertisingIdInfo info;
        synchronized (this) {
            if (!connected) {
                Object lockObject = lock;
                synchronized (lockObject) {
                    if (timer == null || !timer.finished) {
                        throw new IOException(DecryptString.decryptString("02747d3d7783ece4f1dced8a54f1de036ebd89154ebf2efe7af2b074888e41a9adfbb70c2f965e87ba558e38a3e6d423"));
                    }
                }

                try {
                    this.connect(false);
                } catch (Exception e) {
                    throw new IOException(DecryptString.decryptString("02747d3d7783ece4f1dced8a54f1de039fd9c9d1dca257ee31590ae9720578149667424123cb50dc6488b8928809b2df"), e);
                }

                if (!connected) {
                    throw new IOException(DecryptString.decryptString("02747d3d7783ece4f1dced8a54f1de039fd9c9d1dca257ee31590ae9720578149667424123cb50dc6488b8928809b2df"));
                }
            }

            Preconditions.checkNotNull(connection);
            Preconditions.checkNotNull(service);

            try {
                // A RemoteException is logged and replaced by an IOException that carries only a
                // fixed message.
                info = new AdvertisingIdInfo(service.getAdvertisingId(), service.getLimitAdTracking(true));
            } catch (RemoteException e) {
                Log.i(DecryptString.decryptString("02747d3d7783ece4f1dced8a54f1de036c3555c8ae492edae1a0d70e4c1e08f4"), DecryptString.decryptString("c003161a6c418a942371b0a2ac205945c26bf7962a8b368e85049a76a915bd7a"), e);
                throw new IOException(DecryptString.decryptString("b48ca22f720684a6c5d3b82ce6ec7c24fa9d83935febfae9dff89873085be7cc"));
            }
        }
        // Runs after the monitor on this is released, so joining an old timer that has timed out
        // and is waiting inside disconnect for this does not block on this thread's own hold.
        resetTimer();
        return info;
    }

    /**
     * Unbinds when the client is collected without an explicit disconnect; if it is already
     * unbound, disconnect does nothing.
     */
    @Override
    protected void finalize() throws Throwable {
        disconnect();
        super.finalize();
    }

}
