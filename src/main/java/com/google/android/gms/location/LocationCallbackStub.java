/*
 * Bridges location callbacks over Binder in both directions. In this process, dispatchTransaction
 * decodes an incoming transaction and calls the subclass's onLocationResult or
 * onLocationAvailability. For a binder in another process, asInterface wraps it in Proxy, which
 * writes the argument and sends a one-way transaction. Both sides must agree on codes 1 and 2.
 */
package com.google.android.gms.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.location.internal.RemoteInterfaceProxy;
import app.remote.base.BaseStub;
import app.remote.parcel.ParcelCodec;

/**
 * Receiving side of a location callback; a remote binder is reached through its Proxy.
 */
public abstract class LocationCallbackStub extends BaseStub
    implements ILocationCallback
{
    protected LocationCallbackStub()
    {
        super(ILocationCallback.class.getName());
    }

    public static ILocationCallback asInterface(IBinder binder)
    {
        IInterface local = binder.queryLocalInterface(ILocationCallback.class.getName());
        return local instanceof ILocationCallback ? (ILocationCallback)local : new Proxy(binder);
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
    {
        // Code 1 carries a LocationResult and code 2 a LocationAvailability. Any other code
        // returns false, so the transaction counts as unhandled.
        switch(code)
        {
        case 1:
            onLocationResult(ParcelCodec.createParcelable(data, LocationResult.CREATOR));
            break;
        case 2:
            onLocationAvailability(ParcelCodec.createParcelable(data, LocationAvailability.CREATOR));
            break;
        default:
            return false;
        }
        return true;
    }

    private static final class Proxy extends RemoteInterfaceProxy
        implements ILocationCallback
    {
        Proxy(IBinder binder)
        {
            super(binder, ILocationCallback.class.getName());
        }

        @Override
        public void onLocationResult(LocationResult value)
        {
            Parcel parcel = createRequestParcel();
            ParcelCodec.writeParcelable(parcel, value);
            // Nothing is read back, and no reply parcel is created.
            transactOneWay(1, parcel);
        }

        @Override
        public void onLocationAvailability(LocationAvailability value)
        {
            Parcel parcel = createRequestParcel();
            ParcelCodec.writeParcelable(parcel, value);
            transactOneWay(2, parcel);
        }
    }
}
