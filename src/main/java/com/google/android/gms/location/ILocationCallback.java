package com.google.android.gms.location;

import android.os.IInterface;

/**
 * A location callback, passed to the service as a binder.
 */
public interface ILocationCallback extends IInterface
{
    void onLocationResult(LocationResult result);

    void onLocationAvailability(LocationAvailability availability);
}
