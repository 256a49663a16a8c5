/*
 * Queued operation that, when the API client runs it with a LocationClient, registers the stored
 * listener for the stored request and reports the outcome through an ApiCallStatusCallback tied to
 * this call.
 */
package app.location.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

final class LocationUpdatesOperation extends LocationApiCall
{

    private final LocationRequest request;
    private final com.google.android.gms.location.LocationListener listener;

    LocationUpdatesOperation(FusedLocationApiImpl fusedlocationapiimpl, GoogleApiClient googleapiclient, LocationRequest locationrequest, com.google.android.gms.location.LocationListener listener1)
    {
        super(googleapiclient);
        request = locationrequest;
        listener = listener1;
    }

    @Override
    protected final void doExecute(com.google.android.gms.common.api.Api.AnyClient anyClient)
    {
        LocationClient client = (LocationClient)anyClient;
        ApiCallStatusCallback callback = new ApiCallStatusCallback(this);
        // The holder is bound to the Looper of the thread running doExecute, and LooperUtils
        // throws if that thread has none.
        client.requestLocationUpdates(request, com.google.android.gms.common.api.internal.ListenerHolders.createListenerHolder(listener, LooperUtils.myLooper(), com.google.android.gms.location.LocationListener.class.getSimpleName()), callback);
    }
}
