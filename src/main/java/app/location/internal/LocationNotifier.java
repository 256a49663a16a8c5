/*
 * A ListenerHolder notifier handing one Location to a LocationListener through onLocationChanged.
 * onNotifyListenerFailed ignores a failed notification.
 */
package app.location.internal;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * Delivers one Location to the listener on its holder's looper.
 */
final class LocationNotifier
    implements ListenerHolder.Notifier<com.google.android.gms.location.LocationListener>
{
    private final Location value;

    /**
     * Only value is kept; the wrapper argument is not stored.
     */
    LocationNotifier(LocationListenerWrapper wrapper, Location value)
    {
        this.value = value;
    }

    @Override
    public final void notifyListener(com.google.android.gms.location.LocationListener listener)
    {
        listener.onLocationChanged(value);
    }

    @Override
    public final void onNotifyListenerFailed()
    {
    }
}
