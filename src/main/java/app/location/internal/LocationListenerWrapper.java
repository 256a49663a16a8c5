/*
 * Binder-side location listener that hands each incoming location to a ListenerHolder as a
 * LocationNotifier; unregister clears the holder.
 */
package app.location.internal;

import android.location.Location;

final class LocationListenerWrapper extends com.google.android.gms.location.LocationListenerStub
{

    private final com.google.android.gms.common.api.internal.ListenerHolder<com.google.android.gms.location.LocationListener> listenerHolder;

    LocationListenerWrapper(com.google.android.gms.common.api.internal.ListenerHolder<com.google.android.gms.location.LocationListener> holder)
    {
        listenerHolder = holder;
    }

    @Override
    public final void onLocationChanged(Location location)
    {
        // Shares the instance lock with unregister, so a delivery and a clear never interleave.
        synchronized(this)
        {
            listenerHolder.notifyListener(new LocationNotifier(this, location));
        }
    }

    public final synchronized void unregister()
    {
        listenerHolder.clear();
    }
}
