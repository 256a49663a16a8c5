/*
 * Lets a local device-orientation listener act as its own binder, registered under the interface's
 * class name, and turns a binder back into a listener.
 */
package com.google.android.gms.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Receiving side of a device-orientation listener.
 */
public abstract class DeviceOrientationListenerStub extends Binder
    implements IDeviceOrientationListener
{
    protected DeviceOrientationListenerStub()
    {
        attachInterface(this, IDeviceOrientationListener.class.getName());
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    public static IDeviceOrientationListener asInterface(IBinder binder)
    {
        IInterface local = binder.queryLocalInterface(IDeviceOrientationListener.class.getName());
        // A binder from another process yields a bare listener whose only method, asBinder,
        // returns that binder.
        return local instanceof IDeviceOrientationListener ? (IDeviceOrientationListener)local : () -> binder;
    }
}
