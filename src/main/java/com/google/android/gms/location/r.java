package com.google.android.gms.location;

import android.os.IInterface;

/**
 * A location callback, passed to the service as a binder.
 */
public interface r extends IInterface
{
    void a(LocationResult result);

    void a(LocationAvailability availability);
}
