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
public abstract class s extends BaseStub
    implements r
{
    protected s()
    {
        super(r.class.getName());
    }

    public static r a(IBinder binder)
    {
        IInterface local = binder.queryLocalInterface(r.class.getName());
        return local instanceof r ? (r)local : new Proxy(binder);
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
    {
        switch(code)
        {
        case 1:
            a(ParcelCodec.createParcelable(data, LocationResult.CREATOR));
            break;
        case 2:
            a(ParcelCodec.createParcelable(data, LocationAvailability.CREATOR));
            break;
        default:
            return false;
        }
        return true;
    }

    private static final class Proxy extends RemoteInterfaceProxy
        implements r
    {
        Proxy(IBinder binder)
        {
            super(binder, r.class.getName());
        }

        @Override
        public void a(LocationResult value)
        {
            Parcel parcel = createRequestParcel();
            ParcelCodec.writeParcelable(parcel, value);
            transactOneWay(1, parcel);
        }

        @Override
        public void a(LocationAvailability value)
        {
            Parcel parcel = createRequestParcel();
            ParcelCodec.writeParcelable(parcel, value);
            transactOneWay(2, parcel);
        }
    }
}
