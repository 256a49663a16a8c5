/*
 * Connects a GoogleApi client to the location service. The superclass binds with the start action
 * and descriptor returned here and sends the client key in the get-service extras.
 * createServiceInterface then turns the returned binder into a LocationService, either the
 * in-process object or a LocationServiceProxy, reached through serviceConnector.
 */
package app.location.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.api.GoogleApiClient;

public class LocationServiceClient extends com.google.android.gms.common.internal.GmsClient<IInterface>
{
    /**
     * Sent in the get-service request extras; fixed at construction.
     */
    private final String clientKey;
    /**
     * Initialized after the superclass constructor returns but before clientKey is assigned, so
     * clientKey is still null while ClientServiceConnector is being constructed.
     */
    protected final ServiceConnector<LocationService> serviceConnector = new ClientServiceConnector(this);

    public LocationServiceClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener, String s, com.google.android.gms.common.internal.ClientSettings settings)
    {
        super(context, looper, 23, settings, callbacks, listener);
        clientKey = s;
    }

    @Override
    protected IInterface createServiceInterface(IBinder ibinder)
    {
        // A null binder yields null rather than a proxy.
        if(ibinder == null)
            return null;
        IInterface iinterface = ibinder.queryLocalInterface(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb272e8631e6e9f9b2c011c945f2272efce3720ddb7800b2e9ceae154233008f7df0c302ead16d29f1e227f0903b438471e503c60130654dcd34197fab2f6ebd67ef"));
        if(iinterface instanceof LocationService)
            return (LocationService)iinterface;
        else
            return new LocationServiceProxy(ibinder);
    }

    @Override
    public int getMinApkVersion()
    {
        return 11925000;
    }

    @Override
    protected Bundle getGetServiceRequestExtraArgs()
    {
        // A fresh bundle on each call, holding only the client key.
        Bundle bundle = new Bundle();
        bundle.putString(DecryptString.decryptString("8ab181f0fd1cdc869a7d02ab6c7ce79b"), clientKey);
        return bundle;
    }

    @Override
    protected String getServiceDescriptor()
    {
        // Must match the descriptor looked up in createServiceInterface() and the one LocationServiceProxy writes, or
        // local lookup and token checks disagree.
        return DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb272e8631e6e9f9b2c011c945f2272efce3720ddb7800b2e9ceae154233008f7df0c302ead16d29f1e227f0903b438471e503c60130654dcd34197fab2f6ebd67ef");
    }

    @Override
    protected String getStartServiceAction()
    {
        return DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb276b2efd334022596b7efc98144b4025e8701b65220f6ee3ee864e9a546dcda8ee1c15f807ba9eb5e6b380afbbfd405a4a076e9d99e71a2e924de3f87c50d1dc42");
    }
}
