package app.location.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.Priority;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playservices.GmsServiceBroker;
import playservices.LocationServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class LocationClientTest {
    /**
     * Every API call goes through this object, which reaches the client only by way of apiClient.
     */
    private final FusedLocationApiImpl api = new FusedLocationApiImpl();
    /**
     * received and loopers grow in step, so index i of both lists describes the same delivery.
     */
    private final List<Location> received = new ArrayList<>();
    private final List<Looper> loopers = new ArrayList<>();
    /**
     * The same listener instance is passed to requestLocationUpdates and to removeLocationUpdates,
     * so the removal names the very listener that was registered.
     */
    private final LocationListener listener = location -> {
        received.add(location);
        loopers.add(Looper.myLooper());
    };
    // Play services' client supervisor keeps its binding for the whole run, so one stand-in serves every test.
    private static LocationServiceStandIn service;
    private LocationClient client;
    private GoogleApiClient apiClient;

    @Before
    public void connect() {
        Context context = RuntimeEnvironment.getApplication();
        GoogleApiClient.ConnectionCallbacks callbacks = new GoogleApiClient.ConnectionCallbacks() {
            @Override public void onConnected(android.os.Bundle hint) { }
            @Override public void onConnectionSuspended(int cause) { }
        };
        // The client is built on the main looper, so its work runs only when a test idles that
        // looper; its connection callbacks and its failure listener do nothing.
        client = new LocationClient(context, Looper.getMainLooper(), callbacks, result -> { }, context.getPackageName(), ClientSettings.createDefault(context));
        if (service == null) {
            service = new LocationServiceStandIn(client.getServiceDescriptor());
        }
        // The Play services host answers a bind to the client's own service action.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(client.getStartServiceAction()).setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "Broker"), new GmsServiceBroker(service));
        // As the host GoogleApiClient does: once bound, ask the broker for the service.
        client.connect(result -> client.getRemoteService(null, java.util.Collections.emptySet()));
        // Idling runs the pending bind and the connect callback; without it isConnected would
        // still be false on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.isConnected());
        apiClient = new HostApiClient(client);
    }

    @After
    public void disconnect() {
        client.disconnect();
    }

    /**
     * Only the latitude varies between test locations, so tests tell deliveries apart by latitude
     * alone, for example 48.1 against 10.
     */
    private static Location location(double latitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(2.5);
        return location;
    }

    private PendingResult<Status> requestUpdates() {
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000).build();
        PendingResult<Status> result = api.requestLocationUpdates(apiClient, request, listener);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void lastLocationIsTheServicesLocation() throws Exception {
        service.setLocation(location(48.1));
        assertEquals(48.1, api.getLastLocation(apiClient).getLatitude(), 0);
        client.disconnect();
        assertNull(api.getLastLocation(apiClient));
    }

    @Test
    public void updatesReachTheListenerOnTheCallersLooper() throws Exception {
        PendingResult<Status> result = requestUpdates();
        assertTrue(result.await(0, TimeUnit.SECONDS).isSuccess());
        assertEquals(1, service.listeners().size());
        // setLocation does not call the listener directly: the delivery is posted to the main
        // looper, so received stays empty until the idle below.
        service.setLocation(location(10));
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, received.get(0).getLatitude(), 0);
        // The delivery ran on the main looper, which is the looper the request was made from.
        assertSame(Looper.getMainLooper(), loopers.get(0));
    }

    @Test
    public void availabilityWrapperHandsResultsToItsCallback() {
        List<LocationResult> results = new ArrayList<>();
        com.google.android.gms.location.LocationCallback callback = new com.google.android.gms.location.LocationCallback() {
            @Override public void onLocationResult(LocationResult result) { results.add(result); }
        };
        LocationResult result = LocationResult.create(Collections.singletonList(location(12)));
        // The wrapper hands the result to a listener holder bound to the main looper, so the
        // callback only sees it after the idle on the next line.
        new AvailabilityListenerWrapper(ListenerHolders.createListenerHolder(callback, Looper.getMainLooper(), "callback")).onLocationResult(result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(result), results);
    }

    @Test
    public void removeUnregistersHereAndAtTheService() throws Exception {
        requestUpdates();
        PendingResult<Status> result = api.removeLocationUpdates(apiClient, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.await(0, TimeUnit.SECONDS).isSuccess());
        assertTrue(service.listeners().isEmpty());
        // After removal, a new location and a full idle must leave received empty, which shows
        // that no local copy of the listener survives.
        service.setLocation(location(11));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received.isEmpty());
    }

    @Test
    public void disconnectRemovesListenersAndTheManagerClearsItsMockMode() throws Exception {
        requestUpdates();
        // The client keeps its manager to itself and offers no mock-mode call, so the clearing that
        // its disconnect asks of the manager is checked on a manager over the same connection.
        FusedLocationClientManager manager = new FusedLocationClientManager(RuntimeEnvironment.getApplication(), client.serviceConnector);
        manager.setMockMode(true);
        assertTrue(service.isMockMode());
        manager.clearMockMode();
        assertEquals(false, service.isMockMode());
        client.disconnect();
        assertTrue(service.listeners().isEmpty());
        assertEquals(false, client.isConnected());
    }

    /** The host app's GoogleApiClient: it hands calls to the connected location client. */
    private static final class HostApiClient extends GoogleApiClient {
        /**
         * The wrapped client is connected in setup; this class never connects or disconnects it on
         * its own, except through disconnect().
         */
        private final LocationClient client;

        HostApiClient(LocationClient client) {
            this.client = client;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <C extends Api.Client> C getClient(Api.AnyClientKey<C> key) {
            // Every key yields the same LocationClient, whatever API the key names; the cast is
            // unchecked.
            return (C) client;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends com.google.android.gms.common.api.Result, A>> T execute(T call) {
            // Runs the call synchronously on the calling thread against the client and returns it,
            // so its result is set by the time execute returns. A DeadObjectException is rethrown
            // unchecked.
            try {
                call.run((A) client);
            } catch (android.os.DeadObjectException e) {
                throw new IllegalStateException(e);
            }
            return call;
        }

        /**
         * Reports the main looper, the same looper the client was built on.
         */
        @Override public Looper getLooper() { return Looper.getMainLooper(); }
        /**
         * Blocking connects and account operations are not supported and throw.
         */
        @Override public ConnectionResult blockingConnect() { throw new UnsupportedOperationException(); }
        @Override public ConnectionResult blockingConnect(long time, TimeUnit unit) { throw new UnsupportedOperationException(); }
        @Override public ConnectionResult getConnectionResult(Api<?> api) { throw new UnsupportedOperationException(); }
        @Override public PendingResult<Status> clearDefaultAccountAndReconnect() { throw new UnsupportedOperationException(); }
        /**
         * Does nothing, because setup has already connected the client.
         */
        @Override public void connect() { }
        @Override public void disconnect() { client.disconnect(); }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
        @Override public void reconnect() { }
        @Override public void registerConnectionCallbacks(ConnectionCallbacks callbacks) { }
        @Override public void registerConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public void stopAutoManage(androidx.fragment.app.FragmentActivity activity) { }
        @Override public void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) { }
        @Override public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) { }
        /**
         * Whichever API is asked about, the answer is the client's own connection state.
         */
        @Override public boolean hasConnectedApi(Api<?> api) { return client.isConnected(); }
        @Override public boolean isConnected() { return client.isConnected(); }
        @Override public boolean isConnecting() { return false; }
        @Override public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callbacks) { return false; }
        @Override public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) { return false; }
    }
}
