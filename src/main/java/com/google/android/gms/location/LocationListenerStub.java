/*
 * Bridges location-listener calls over Binder. A local subclass receives onLocationChanged through
 * dispatchTransaction. asInterface wraps a binder from another process in Proxy, which writes the
 * Location and sends transaction code 1 one-way. A binder whose local interface is already a
 * listener is returned as is, without a proxy.
 */
package com.google.android.gms.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.location.Location;

import app.location.internal.RemoteInterfaceProxy;
import app.remote.base.BaseStub;
import app.remote.parcel.ParcelCodec;

/**
 * Receiving side of a location listener; a remote binder is reached through its Proxy.
 */
public abstract class LocationListenerStub extends BaseStub
    implements ILocationListener
{
    protected LocationListenerStub()
    {
        super(ILocationListener.class.getName());
    }

    public static ILocationListener asInterface(IBinder binder)
    {
        IInterface local = binder.queryLocalInterface(ILocationListener.class.getName());
        return local instanceof ILocationListener ? (ILocationListener)local : new Proxy(binder);
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
    {
        // Only code 1, which carries a Location, is handled. Any other code returns false.
        switch(code)
        {
        case 1:
            onLocationChanged(ParcelCodec.createParcelable(data, Location.CREATOR));
            break;
        default:
            return false;
        }
        return true;
    }

    private static final class Proxy extends RemoteInterfaceProxy
        implements ILocationListener
    {
        Proxy(IBinder binder)
        {
            super(binder, ILocationListener.class.getName());
        }

        @Override
        public void onLocationChanged(Location value)
        {
            // The parcel must be written in the form that dispatchTransaction reads with
            // Location.CREATOR.
            Parcel parcel = createRequestParcel();
            ParcelCodec.writeParcelable(parcel, value);
            transactOneWay(1, parcel);
        }
    }
}
