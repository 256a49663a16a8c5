/*
 * Four calls to the location service. Only getLastLocation returns data and declares
 * RemoteException, while the other three take a request or flag and return nothing.
 */
package app.location.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The location service's calls, as LocationServiceProxy sends them.
 */
public interface LocationService extends IInterface
{
    Location getLastLocation(String packageName) throws RemoteException;

    void updateLocationRequest(LocationUpdateRequest request);

    void updateDeviceOrientationRequest(LocationRequestUpdate request);

    void setMockMode(boolean enabled);
}
