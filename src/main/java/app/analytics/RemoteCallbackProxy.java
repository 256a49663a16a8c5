package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.remote.parcel.ParcelCodec;

import com.decryptstringmanager.DecryptString;

/**
 * Client side of the binder interface. The descriptor must equal the one in RemoteCallbackStub, or
 * that side rejects the call.
 */
public final class RemoteCallbackProxy extends BinderProxy implements RemoteCallback {
    RemoteCallbackProxy(IBinder binder) {
        super(binder, DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f8f264634bb6e0d2d75e28619257da0"));
    }

    @Override
    public final void onReceiveResult(Bundle bundle) {
        Parcel args = this.obtainToken();
        ParcelCodec.writeParcelable(args, bundle);
        // Code 1 is the only code the stub handles. The call is one-way: it does not wait for
        // the other side.
        this.transactOneway(1, args);
    }
}
