/*
 * The receiving side of a one-method binder interface. dispatchTransaction decodes a Bundle from
 * incoming transaction code 1 and hands it to onReceiveResult, which subclasses implement.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;

import app.remote.base.BaseStub;
import app.remote.parcel.ParcelCodec;

import com.decryptstringmanager.DecryptString;

public abstract class RemoteCallbackStub extends BaseStub implements RemoteCallback {

    public RemoteCallbackStub() {
        // This descriptor is the same string RemoteCallbackProxy passes to BinderProxy; keep the
        // two equal when changing either side.
        super(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f8f264634bb6e0d2d75e28619257da0"));
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // The Bundle is read with Bundle.CREATOR through ParcelCodec, the counterpart of the
            // proxy's writeParcelable.
            this.onReceiveResult(ParcelCodec.createParcelable(data, Bundle.CREATOR));
            // Written only after onReceiveResult returns; an exception it throws propagates
            // instead.
            reply.writeNoException();
            return true;
        } else {
            // Any other code returns false, reporting the transaction as not handled here.
            return false;
        }
    }
}
