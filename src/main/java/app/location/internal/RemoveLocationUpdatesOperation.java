package app.location.internal;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Queued call that removes a listener registered by LocationUpdatesOperation.
 */
final class RemoveLocationUpdatesOperation extends LocationApiCall
{

    private final com.google.android.gms.location.d_2 listener;

    RemoveLocationUpdatesOperation(FusedLocationApiImpl fusedlocationapiimpl, GoogleApiClient googleapiclient, com.google.android.gms.location.d_2 listener1)
    {
        super(googleapiclient);
        listener = listener1;
    }

    @Override
    protected final void a(com.google.android.gms.common.api.a_2.b_2 b1)
    {
        ((FusedLocationClient)b1).removeLocationUpdates(com.google.android.gms.common.api.internal.j.a(listener, com.google.android.gms.location.d_2.class.getSimpleName()), new ErrorDialogFragment(this));
    }
}
