package com.google.android.gms.location;

import android.os.IInterface;

/**
 * A device-orientation listener, passed to the service as a binder.
 */
public interface IDeviceOrientationListener extends IInterface
{
}
