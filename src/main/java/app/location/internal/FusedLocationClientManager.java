/*
 * Manages location-service registrations for one app context. It keeps maps from listener keys to
 * binder wrappers for location listeners, availability callbacks and device-orientation listeners,
 * and turns register, unregister and clear-all calls into requests sent through the
 * ServiceConnector. Each remote call first ensures the connector is connected, except
 * removeAllListeners, which does not. Registering reuses one wrapper per listener key, so a later
 * removal sends the same binder the service was given.
 */
package app.location.internal;

import android.content.Context;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class FusedLocationClientManager
{
    private final Map<com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey<com.google.android.gms.location.LocationCallback>, AvailabilityListenerWrapper> availabilityListeners = new HashMap<>();
    private final Context context;
    /**
     * Set only after the service call in setMockMode returns, so a call that throws leaves the
     * previous value.
     */
    private boolean mockEnabled;
    /**
     * Maps each location-listener key to its wrapper binder; every access locks on the map itself.
     */
    private final Map<com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey<com.google.android.gms.location.LocationListener>, LocationListenerWrapper> locationListeners = new HashMap<>();
    private final ServiceConnector<LocationService> serviceClient;
    private final Map<com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey<Object>, DeviceOrientationListenerWrapper> deviceOrientationListeners = new HashMap<>();

    public FusedLocationClientManager(Context context1, ServiceConnector<LocationService> connector)
    {
        mockEnabled = false;
        context = context1;
        serviceClient = connector;
    }

    /**
     * Returns the wrapper already mapped to this holder's key, or creates one, all under the map
     * lock so two concurrent requests for the same listener share one wrapper. The put runs on
     * both paths; for an existing entry it rewrites the same value.
     */
    private LocationListenerWrapper getListenerWrapper(com.google.android.gms.common.api.internal.ListenerHolder<com.google.android.gms.location.LocationListener> holder)
    {
        LocationListenerWrapper locationlistenerwrapper;
        synchronized(locationListeners)
        {
            locationlistenerwrapper = locationListeners.get(holder.getListenerKey());
            if(locationlistenerwrapper == null)
                locationlistenerwrapper = new LocationListenerWrapper(holder);
            locationListeners.put(holder.getListenerKey(), locationlistenerwrapper);
        }
        return locationlistenerwrapper;
    }

    public final Location getLastLocation()
        throws RemoteException
    {
        serviceClient.ensureConnected();
        return serviceClient.getService().getLastLocation(context.getPackageName());
    }

    public final void removeLocationUpdates(com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey<com.google.android.gms.location.LocationListener> key, StatusCallback statusCallback)
    {
        serviceClient.ensureConnected();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(key, DecryptString.decryptString("fde3883cde33005eb4277eff86eea4d3da36afa3c082d716c34880d7fa2596b9"));
        synchronized(locationListeners)
        {
            // Removing under the lock means a concurrent removal of the same key finds nothing and
            // sends no second request; an unknown key is a no-op and statusCallback is not passed
            // on.
            LocationListenerWrapper locationlistenerwrapper = locationListeners.remove(key);
            if(locationlistenerwrapper != null)
            {
                // Runs under the wrapper's own lock, the one onLocationChanged holds, so it waits
                // for a delivery in progress, and the holder is cleared before the service is told
                // to stop.
                locationlistenerwrapper.unregister();
                serviceClient.getService().updateLocationRequest(LocationUpdateRequest.forListener(locationlistenerwrapper, statusCallback));
            }
        }
    }

    public final void requestLocationUpdates(LocationRequest locationrequest, com.google.android.gms.common.api.internal.ListenerHolder<com.google.android.gms.location.LocationListener> holder, StatusCallback statusCallback)
    {
        serviceClient.ensureConnected();
        // Repeating a request for the same listener reuses the binder already sent to the service.
        IInterface wrapper = getListenerWrapper(holder);
        LocationService locationservice = serviceClient.getService();
        LocationRequestParcel locationrequestparcel = LocationRequestParcel.fromRequest(locationrequest);
        // Type 1 registers. Removals use forListener with the same wrapper binder.
        LocationUpdateRequest locationupdaterequest = new LocationUpdateRequest(1, locationrequestparcel, wrapper.asBinder(), null, null, statusCallback == null ? null : statusCallback.asBinder());
        locationservice.updateLocationRequest(locationupdaterequest);
    }

    public final void setMockMode(boolean flag)
    {
        serviceClient.ensureConnected();
        serviceClient.getService().setMockMode(flag);
        mockEnabled = flag;
    }

    /**
     * Sends a removal for every entry in each of the three maps, skipping null wrappers, then
     * empties that map; the maps are locked one after another, never together.
     */
    public final void removeAllListeners()
    {
        synchronized(locationListeners)
        {
            for(LocationListenerWrapper locationlistenerwrapper : locationListeners.values())
            {
                if(locationlistenerwrapper != null)
                    serviceClient.getService().updateLocationRequest(LocationUpdateRequest.forListener(locationlistenerwrapper, null));
            }
            locationListeners.clear();
        }
        synchronized(availabilityListeners)
        {
            for(AvailabilityListenerWrapper availabilitylistenerwrapper : availabilityListeners.values())
            {
                if(availabilitylistenerwrapper != null)
                    serviceClient.getService().updateLocationRequest(LocationUpdateRequest.forCallback(availabilitylistenerwrapper, null));
            }
            availabilityListeners.clear();
        }
        synchronized(deviceOrientationListeners)
        {
            Iterator<DeviceOrientationListenerWrapper> iterator = deviceOrientationListeners.values().iterator();
            while(iterator.hasNext())
            {
                IInterface iinterface = iterator.next();
                // Device-orientation entries are removed with a LocationRequestUpdate of operation
                // 2 carrying only the listener binder, with no envelope or status callback.
                if(iinterface != null)
                    serviceClient.getService().updateDeviceOrientationRequest(new LocationRequestUpdate(2, null, iinterface.asBinder(), null));
            }
            deviceOrientationListeners.clear();
        }
    }

    public final void clearMockMode()
    {
        if(mockEnabled)
            setMockMode(false);
    }

}
