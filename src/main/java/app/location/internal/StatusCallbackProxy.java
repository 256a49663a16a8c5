/*
 * Sends onResult across the binder. The result is written into a request parcel and sent as
 * transaction code 1.
 */
package app.location.internal;

import android.os.IBinder;
import android.os.Parcel;

import app.remote.parcel.ParcelCodec;

import com.decryptstringmanager.DecryptString;

/**
 * Remote side of a status callback. It uses the same descriptor as StatusCallbackStub.
 */
public final class StatusCallbackProxy extends RemoteInterfaceProxy
    implements StatusCallback
{

    StatusCallbackProxy(IBinder ibinder)
    {
        // Must stay equal to StatusCallbackStub's descriptor, since the two sides of the callback
        // are matched by it.
        super(ibinder, DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb272e8631e6e9f9b2c011c945f2272efce30c82b4407de115c3de53b7c17b67e86ac79fa4c56263eab881c9f67bc16027f6127119e4c4e01e8dad3581e533c01848"));
    }

    @Override
    public final void onResult(StatusResult result)
    {
        Parcel parcel = createRequestParcel();
        ParcelCodec.writeParcelable(parcel, result);
        // Code 1 must be the code the receiving stub maps to onResult. No reply parcel is read
        // here.
        transactOneWay(1, parcel);
    }
}
