package com.google.android.gms.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Receiving side of a device-orientation listener.
 */
public abstract class p extends Binder
    implements o
{
    protected p()
    {
        attachInterface(this, o.class.getName());
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    public static o a(IBinder binder)
    {
        IInterface local = binder.queryLocalInterface(o.class.getName());
        return local instanceof o ? (o)local : () -> binder;
    }
}
