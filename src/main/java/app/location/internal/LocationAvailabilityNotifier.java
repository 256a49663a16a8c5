/*
 * A ListenerHolder notifier that passes a single LocationAvailability to a LocationCallback's
 * onLocationAvailability. A failed notification is ignored, since onNotifyListenerFailed does
 * nothing.
 */
package app.location.internal;

import com.google.android.gms.location.LocationAvailability;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * Delivers one LocationAvailability to the listener on its holder's looper.
 */
final class LocationAvailabilityNotifier
    implements ListenerHolder.Notifier<com.google.android.gms.location.LocationCallback>
{
    private final LocationAvailability value;

    /**
     * The wrapper argument is not stored; only the value is kept for delivery.
     */
    LocationAvailabilityNotifier(AvailabilityListenerWrapper wrapper, LocationAvailability value)
    {
        this.value = value;
    }

    @Override
    public final void notifyListener(com.google.android.gms.location.LocationCallback listener)
    {
        listener.onLocationAvailability(value);
    }

    @Override
    public final void onNotifyListenerFailed()
    {
    }
}
