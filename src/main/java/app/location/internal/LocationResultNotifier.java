/*
 * A ListenerHolder notifier handing one LocationResult to a LocationCallback through
 * onLocationResult. onNotifyListenerFailed does nothing.
 */
package app.location.internal;

import com.google.android.gms.location.LocationResult;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * Delivers one LocationResult to the listener on its holder's looper.
 */
final class LocationResultNotifier
    implements ListenerHolder.Notifier<com.google.android.gms.location.LocationCallback>
{
    private final LocationResult value;

    /**
     * The wrapper argument goes unused; only the result is stored for delivery.
     */
    LocationResultNotifier(AvailabilityListenerWrapper wrapper, LocationResult value)
    {
        this.value = value;
    }

    @Override
    public final void notifyListener(com.google.android.gms.location.LocationCallback listener)
    {
        listener.onLocationResult(value);
    }

    @Override
    public final void onNotifyListenerFailed()
    {
    }
}
