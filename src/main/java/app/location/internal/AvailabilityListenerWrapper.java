/*
 * Adapts a location-callback stub to a ListenerHolder: each availability change or location result
 * it receives is wrapped in a notifier and handed to the holder, which delivers it to the held
 * LocationCallback.
 */
package app.location.internal;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

final class AvailabilityListenerWrapper extends com.google.android.gms.location.LocationCallbackStub
{

    /**
     * Set once in the constructor; both callbacks dereference it, so a null holder fails on the
     * first event.
     */
    private com.google.android.gms.common.api.internal.ListenerHolder<com.google.android.gms.location.LocationCallback> callback;

    AvailabilityListenerWrapper(com.google.android.gms.common.api.internal.ListenerHolder<com.google.android.gms.location.LocationCallback> holder)
    {
        callback = holder;
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationavailability)
    {
        callback.notifyListener(new LocationAvailabilityNotifier(this, locationavailability));
    }

    @Override
    public final void onLocationResult(LocationResult locationresult)
    {
        callback.notifyListener(new LocationResultNotifier(this, locationresult));
    }
}
