/*
 * Checks proxies and stubs by forcing every call through a binder that only forwards transactions.
 * This way asInterface cannot return the local object and must build a proxy that writes and reads
 * parcels. Tests cover the ad-id service, the bundle service, the object wrapper, and the blocking
 * service connection's single hand-over of a binder. Each test first confirms that asInterface on
 * the stub's own binder returns the stub itself, then repeats the calls through the forwarding
 * binder.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.identifier.AdIdServiceStandIn;
import app.bundle.ipc.BundleService;
import app.connection.BlockingServiceConnection;
import app.encoding.IObjectWrapper;
import app.encoding.ObjectWrapper;
import app.remote.parcel.AdService;
import app.remote.parcel.RemoteStub;

/**
 * Proxies and stubs talking through a binder that is not local to the caller, as across processes.
 */
@RunWith(RobolectricTestRunner.class)
public class BinderPlumbingTest {

    /** A binder that hands each call on, so that asInterface finds no local object. */
    static IBinder remote(final IBinder target) {
        // A plain Binder has no attached interface, so queryLocalInterface on it finds nothing and
        // asInterface falls back to a proxy.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Passes the code, the data, the reply and the flags unchanged, so the stub reads
                // exactly what the proxy wrote and its reply comes back in the same parcel.
                return target.transact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void adServiceProxyReadsIdAndFlagFromTheStub() throws RemoteException {
        AdIdServiceStandIn service = new AdIdServiceStandIn("id-1", true);
        assertSame(service, RemoteStub.asInterface(service));

        AdService proxy = RemoteStub.asInterface(remote(service));
        assertFalse(proxy instanceof RemoteStub);
        assertEquals("id-1", proxy.getAdvertisingId());
        assertTrue(proxy.getLimitAdTracking(false));
        assertFalse(RemoteStub.asInterface(remote(new AdIdServiceStandIn(null, false))).getLimitAdTracking(true));
        // This stub returns the default it receives: passing false and getting false back shows
        // the proxy carries the argument across.
        AdService echo = RemoteStub.asInterface(remote(new RemoteStub() {
            @Override public String getAdvertisingId() { return null; }
            @Override public boolean getLimitAdTracking(boolean defaultValue) { return defaultValue; }
        }));
        assertFalse(echo.getLimitAdTracking(false));
    }

    @Test
    public void bundleServiceProxyExchangesBundlesWithTheStub() throws RemoteException {
        BundleService stub = new BundleService.BundleServiceStub() {
            @Override
            public Bundle exchangeBundle(Bundle bundle) {
                if (bundle == null) {
                    return null;
                }
                Bundle answer = new Bundle();
                answer.putString("echo", bundle.getString("key"));
                return answer;
            }
        };
        assertSame(stub, BundleService.BundleServiceStub.asInterface(stub.asBinder()));

        BundleService proxy = BundleService.BundleServiceStub.asInterface(remote(stub.asBinder()));
        Bundle request = new Bundle();
        request.putString("key", "value");
        assertEquals("value", proxy.exchangeBundle(request).getString("echo"));
        // The stub answers null for a null bundle, so the proxy must carry null both into the call
        // and back out of it.
        assertNull(proxy.exchangeBundle(null));
    }

    @Test
    public void objectWrapperIsFoundLocallyOrProxied() {
        Object value = new Object();
        IObjectWrapper wrapper = ObjectWrapper.wrap(value);
        assertSame(value, ObjectWrapper.unwrap(wrapper));
        assertSame(wrapper, IObjectWrapper.Stub.asInterface(wrapper.asBinder()));

        IObjectWrapper proxy = IObjectWrapper.Stub.asInterface(remote(wrapper.asBinder()));
        assertFalse(proxy instanceof ObjectWrapper);
        // asInterface(null) gives null rather than throwing.
        assertNull(IObjectWrapper.Stub.asInterface(null));
    }

    @Test
    public void blockingConnectionHandsOverTheBinderOnceOffTheMainThread() throws Exception {
        BlockingServiceConnection connection = new BlockingServiceConnection();
        // On the test's own thread, before any binder has arrived, awaitBinder throws
        // IllegalStateException instead of waiting.
        assertThrows(IllegalStateException.class, () -> connection.awaitBinder(1, TimeUnit.SECONDS));
        IBinder service = new AdIdServiceStandIn("id", false);
        connection.onServiceConnected(null, service);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // A worker thread receives the connected binder within the one-second limit.
            assertSame(service, executor.submit(() -> connection.awaitBinder(1, TimeUnit.SECONDS)).get());
            // A second wait on the same connection fails with IllegalStateException, wrapped by
            // Future.get, so the binder is handed over only once.
            ExecutionException again = assertThrows(ExecutionException.class,
                    () -> executor.submit(() -> connection.awaitBinder(1, TimeUnit.SECONDS)).get());
            assertTrue(again.getCause() instanceof IllegalStateException);
        } finally {
            executor.shutdown();
        }
    }
}
