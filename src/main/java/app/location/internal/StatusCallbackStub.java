/*
 * Binder stub for status results. Transaction 1 decodes a StatusResult from the data parcel and
 * passes it to onResult; any other code returns false to mark it unhandled.
 */
package app.location.internal;

import android.os.Parcel;

import app.remote.base.BaseStub;
import app.remote.parcel.ParcelCodec;

import com.decryptstringmanager.DecryptString;

/**
 * Receives status results from the service under the callback descriptor shared with
 * StatusCallbackProxy.
 */
public abstract class StatusCallbackStub extends BaseStub
    implements StatusCallback
{

    public StatusCallbackStub()
    {
        super(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb272e8631e6e9f9b2c011c945f2272efce30c82b4407de115c3de53b7c17b67e86ac79fa4c56263eab881c9f67bc16027f6127119e4c4e01e8dad3581e533c01848"));
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
    {
        switch(code)
        {
        default:
            return false;

        // Nothing is written to the reply for code 1.
        case 1:
            onResult(ParcelCodec.createParcelable(data, StatusResult.CREATOR));
            break;
        }
        return true;
    }
}
