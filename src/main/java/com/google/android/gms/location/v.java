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
public abstract class v extends BaseStub
    implements u
{
    protected v()
    {
        super(u.class.getName());
    }

    public static u a(IBinder binder)
    {
        IInterface local = binder.queryLocalInterface(u.class.getName());
        return local instanceof u ? (u)local : new Proxy(binder);
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
    {
        switch(code)
        {
        case 1:
            a(ParcelCodec.createParcelable(data, Location.CREATOR));
            break;
        default:
            return false;
        }
        return true;
    }

    private static final class Proxy extends RemoteInterfaceProxy
        implements u
    {
        Proxy(IBinder binder)
        {
            super(binder, u.class.getName());
        }

        @Override
        public void a(Location value)
        {
            Parcel parcel = createRequestParcel();
            ParcelCodec.writeParcelable(parcel, value);
            transactOneWay(1, parcel);
        }
    }
}
