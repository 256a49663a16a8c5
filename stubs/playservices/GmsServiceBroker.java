package playservices;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;

/**
 * Stand-in for the Google Play services app (a host these machines lack): the service broker
 * that a GmsClient binds to. It answers every request with the one service binder it was built
 * with, as the app hands a client the service it asked for.
 */
public final class GmsServiceBroker extends IGmsServiceBroker.Stub
{
    private final IBinder service;

    public GmsServiceBroker(IBinder service)
    {
        this.service = service;
    }

    @Override
    public void getService(IGmsCallbacks callbacks, GetServiceRequest request)
        throws RemoteException
    {
        callbacks.onPostInitComplete(0, service, null);
    }
}
