/*
 * Queued operation that removes updates for a listener by rebuilding its ListenerHolder key from
 * the listener and its class name, then asking the LocationClient to remove it and report through
 * an ApiCallStatusCallback.
 */
package app.location.internal;

import com.google.android.gms.common.api.GoogleApiClient;

final class RemoveLocationUpdatesOperation extends LocationApiCall
{

    private final com.google.android.gms.location.LocationListener listener;

    RemoveLocationUpdatesOperation(FusedLocationApiImpl fusedlocationapiimpl, GoogleApiClient googleapiclient, com.google.android.gms.location.LocationListener listener1)
    {
        super(googleapiclient);
        listener = listener1;
    }

    /**
     * The key uses the same listener and type name as LocationUpdatesOperation, so it matches the
     * key the registration was stored under.
     */
    @Override
    protected final void doExecute(com.google.android.gms.common.api.Api.AnyClient anyClient)
    {
        ((LocationClient)anyClient).removeLocationUpdates(com.google.android.gms.common.api.internal.ListenerHolders.createListenerKey(listener, com.google.android.gms.location.LocationListener.class.getSimpleName()), new ApiCallStatusCallback(this));
    }
}
