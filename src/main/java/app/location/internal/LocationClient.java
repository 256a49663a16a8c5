/*
 * Routes every location operation of a location service client through one
 * FusedLocationClientManager, which is built from the inherited serviceConnector. The manager
 * object also serves as a lock. disconnect and requestLocationUpdates both synchronize on it, so a
 * registration cannot interleave with a teardown. On disconnect, listeners and mock mode are
 * cleared while the client is still connected, and only then does the superclass close the
 * connection.
 */
package app.location.internal;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

public final class LocationClient extends LocationServiceClient {
    private final FusedLocationClientManager locationProvider;

    public LocationClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener
            connectionFailedListener, String accountName, com.google.android.gms.common.internal.ClientSettings clientSettings) {
        super(context, looper, connectionCallbacks, connectionFailedListener, accountName, clientSettings);
        // serviceConnector comes from the superclass, so the manager can only be built after
        // super() has run.
        locationProvider = new FusedLocationClientManager(context, serviceConnector);
    }

    @Override
    public void disconnect() {
        synchronized(locationProvider) {
            // Cleanup needs a live connection, so it is skipped when already disconnected. Any
            // exception is logged and swallowed so that super.disconnect() below still runs.
            if (isConnected()) {
                try {
                    locationProvider.removeAllListeners();
                    locationProvider.clearMockMode();
                } catch (Exception e) {
                    Log.e(DecryptString.decryptString("cc27959ddc5e92f3c6a896901c8df3b40b5da93c221005b3475119e364fafc33"), DecryptString.decryptString("449914520b7706ecacb56967fca11fd91ba1f31ef909e403c5aaae82f91645228e8b6c5df11ebba3431aff1f655acc0ed3c0ae12f1d4607752d6ca0259981abb"), e);
                }
            }

            // This stays inside the lock and after cleanup, so listeners are removed before the
            // connection goes away.
            super.disconnect();
        }
    }

    public Location getLastLocation() throws RemoteException {
        return this.locationProvider.getLastLocation();
    }

    public void requestLocationUpdates(LocationRequest request,
                                       com.google.android.gms.common.api.internal.ListenerHolder<com.google.android.gms.location.LocationListener> listener,
                                       StatusCallback statusCallback) {
        synchronized(locationProvider) {
            locationProvider.requestLocationUpdates(request, listener, statusCallback);
        }
    }

    public void removeLocationUpdates(
            com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey<com.google.android.gms.location.LocationListener> listener,
            StatusCallback statusCallback) {
        // Unlike requestLocationUpdates, this call does not take the manager lock.
        locationProvider.removeLocationUpdates(listener, statusCallback);
    }
}
