package app.remote.parcel;

import android.os.IBinder;
import android.os.IInterface;

import com.decryptstringmanager.DecryptString;

public abstract class RemoteStub extends ParcelStub implements AdService {
    /**
     * A null binder yields null; a local AdService is returned as is, any other binder is wrapped
     * in RemoteProxyImpl.
     */
    public static AdService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784b2d0423a47d5aeb509d29bdbc29bd0a101ee86ca9ea8a4cdec451812c16d8a53fac66aa3e623a7f72212a6f567aa139b306bc1bd983f7076e93a67d57b3045"));
        if (!(localInterface instanceof AdService)) {
            return new RemoteProxyImpl(iBinder);
        }
        return (AdService) localInterface;
    }
}
