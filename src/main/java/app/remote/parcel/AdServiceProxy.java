/*
 * Client proxy for AdService. Each method builds a request stamped with the token and sends it
 * with a fixed transaction code, 1 for the id and 2 for the flag, which must match RemoteStub's
 * dispatch. It then reads the reply and recycles it.
 */
package app.remote.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.decryptstringmanager.DecryptString;

public final class AdServiceProxy extends RemoteProxy implements AdService {
    AdServiceProxy(IBinder iBinder) {
        super(iBinder, DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784b2d0423a47d5aeb509d29bdbc29bd0a101ee86ca9ea8a4cdec451812c16d8a53fac66aa3e623a7f72212a6f567aa139b306bc1bd983f7076e93a67d57b3045"));
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel reply = transactAndRead(1, createRequestParcel());
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    @Override
    public final boolean getLimitAdTracking(boolean defaultValue) throws RemoteException {
        Parcel request = createRequestParcel();
        // The caller's default value travels in the request, and the remote side decides which
        // flag to send back.
        ParcelCodec.writeBoolean(request, defaultValue);
        Parcel reply = transactAndRead(2, request);
        boolean result = ParcelCodec.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
