package app.remote.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote.base.BaseStub;

import com.decryptstringmanager.DecryptString;

public abstract class RemoteStub extends BaseStub implements AdService {
    public RemoteStub() {
        super(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784b2d0423a47d5aeb509d29bdbc29bd0a101ee86ca9ea8a4cdec451812c16d8a53fac66aa3e623a7f72212a6f567aa139b306bc1bd983f7076e93a67d57b3045"));
    }

    /**
     * Code 1 answers the id as a string; code 2 reads the default flag and answers the flag.
     */
    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            String id = getAdvertisingId();
            reply.writeNoException();
            reply.writeString(id);
            return true;
        }
        if (code == 2) {
            boolean limited = getLimitAdTracking(ParcelCodec.readBoolean(data));
            reply.writeNoException();
            ParcelCodec.writeBoolean(reply, limited);
            return true;
        }
        return false;
    }

    /**
     * A null binder yields null; a local AdService is returned as is, any other binder is wrapped
     * in AdServiceProxy.
     */
    public static AdService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784b2d0423a47d5aeb509d29bdbc29bd0a101ee86ca9ea8a4cdec451812c16d8a53fac66aa3e623a7f72212a6f567aa139b306bc1bd983f7076e93a67d57b3045"));
        if (!(localInterface instanceof AdService)) {
            return new AdServiceProxy(iBinder);
        }
        return (AdService) localInterface;
    }
}
