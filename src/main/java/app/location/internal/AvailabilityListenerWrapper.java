package app.location.internal;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/**
 * Forwards availability and result events to its holder, each wrapped in a notifier that carries
 * this wrapper.
 */
final class AvailabilityListenerWrapper extends com.google.android.gms.location.s
{

    private com.google.android.gms.common.api.internal.i<com.google.android.gms.location.c_2> callback;

    AvailabilityListenerWrapper()
    {
    }

    @Override
    public final void a(LocationAvailability locationavailability)
    {
        callback.a(new LocationAvailabilityNotifier(this, locationavailability));
    }

    @Override
    public final void a(LocationResult locationresult)
    {
        callback.a(new LocationResultNotifier(this, locationresult));
    }
}
