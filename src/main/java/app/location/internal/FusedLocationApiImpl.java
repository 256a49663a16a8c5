/*
 * Implements the FusedLocationApi entry points over a GoogleApiClient. The last-location read goes
 * straight to the client's LocationClient. Requesting and removing updates are wrapped in
 * operation objects and queued with GoogleApiClient.execute, which returns the pending status
 * result.
 */
package app.location.internal;

import android.location.Location;
import android.os.Looper;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

public final class FusedLocationApiImpl
    implements com.google.android.gms.location.FusedLocationApi
{

    public FusedLocationApiImpl()
    {
    }

    @Override
    public final Location getLastLocation(GoogleApiClient googleapiclient)
    {
        // Only the read is inside the try, so any exception it throws, such as a RemoteException,
        // becomes a null location, while a failure in getClient itself still propagates.
        LocationClient client = com.google.android.gms.location.LocationClientApi.getClient(googleapiclient);
        try
        {
            return client.getLastLocation();
        }
        catch(Exception exception)
        {
            return null;
        }
    }

    @Override
    public final com.google.android.gms.common.api.PendingResult<Status> requestLocationUpdates(GoogleApiClient googleapiclient, LocationRequest locationrequest, com.google.android.gms.location.LocationListener listener)
    {
        // Requires a Looper on the calling thread; without one the check throws and nothing is
        // queued.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(Looper.myLooper(), DecryptString.decryptString("de6a1f0e3122aec38dae89b21db3d175b9ced046885402473fb4b207429aa4fce9b0c168baa1985bbdf5ce5ae131becafa9d83935febfae9dff89873085be7cc"));
        return googleapiclient.execute(new LocationUpdatesOperation(this, googleapiclient, locationrequest, listener));
    }

    @Override
    public final com.google.android.gms.common.api.PendingResult<Status> removeLocationUpdates(GoogleApiClient googleapiclient, com.google.android.gms.location.LocationListener listener)
    {
        return googleapiclient.execute(new RemoveLocationUpdatesOperation(this, googleapiclient, listener));
    }

}
