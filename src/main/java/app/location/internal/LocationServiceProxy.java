/*
 * Client-side proxy for LocationService. Each method starts a parcel with the interface token,
 * writes its arguments and sends a fixed transaction code through RemoteInterfaceProxy. Only
 * getLastLocation reads a reply body; the other calls only check the reply for an exception.
 */
package app.location.internal;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote.parcel.ParcelCodec;

import com.decryptstringmanager.DecryptString;

public final class LocationServiceProxy extends RemoteInterfaceProxy
    implements LocationService
{

    LocationServiceProxy(IBinder ibinder)
    {
        super(ibinder, DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb272e8631e6e9f9b2c011c945f2272efce3720ddb7800b2e9ceae154233008f7df0c302ead16d29f1e227f0903b438471e503c60130654dcd34197fab2f6ebd67ef"));
    }

    @Override
    public final Location getLastLocation(String packageName)
        throws RemoteException
    {
        Parcel parcel = createRequestParcel();
        parcel.writeString(packageName);
        // transactAndRead recycles the request parcel and returns the reply, which this method
        // recycles after decoding.
        Parcel reply = transactAndRead(21, parcel);
        Location location = ParcelCodec.createParcelable(reply, Location.CREATOR);
        reply.recycle();
        return location;
    }

    @Override
    public final void updateDeviceOrientationRequest(LocationRequestUpdate locationrequestupdate)
    {
        Parcel parcel = createRequestParcel();
        ParcelCodec.writeParcelable(parcel, locationrequestupdate);
        // Exceptions reported in the reply, checked ones included, reach the caller through
        // transactOneWay even though this method declares none.
        transactOneWay(75, parcel);
    }

    @Override
    public final void updateLocationRequest(LocationUpdateRequest locationupdaterequest)
    {
        Parcel parcel = createRequestParcel();
        ParcelCodec.writeParcelable(parcel, locationupdaterequest);
        transactOneWay(59, parcel);
    }

    @Override
    public final void setMockMode(boolean flag)
    {
        Parcel parcel = createRequestParcel();
        ParcelCodec.writeBoolean(parcel, flag);
        transactOneWay(12, parcel);
    }
}
