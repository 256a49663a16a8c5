package com.google.android.gms.location;

import android.location.Location;
import android.os.IInterface;

/**
 * A location listener, passed to the service as a binder.
 */
public interface ILocationListener extends IInterface
{
    void onLocationChanged(Location location);
}
