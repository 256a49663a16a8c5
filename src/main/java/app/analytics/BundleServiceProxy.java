/*
 * Client-side binder proxy that sends one Bundle to a remote service and returns the Bundle the
 * service sends back. The descriptor string goes to the BinderProxy constructor, and obtainToken
 * and transactAndRead from that base class carry out the call.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.bundle.ipc.BundleService;
import app.remote.parcel.ParcelCodec;

import com.decryptstringmanager.DecryptString;

public final class BundleServiceProxy extends BinderProxy implements BundleService {

    BundleServiceProxy(IBinder remote) {
        super(remote, DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb27dd16470f2b564a0c0dd51f2bce5edb9ada208243bc9e268e90207a506e1ed98b9bcdef3b380e13fee1cd9240275a71c61fe81e0ada033dfae58733a213b2c5e1"));
    }

    @Override
    public final Bundle exchangeBundle(Bundle bundle) {
        Parcel request = obtainToken();
        ParcelCodec.writeParcelable(request, bundle);
        // Transaction code 1 selects the exchange call. The reply is recycled once its Bundle has
        // been read, so the parcel must not be used after that.
        Parcel reply = transactAndRead(1, request);
        Bundle result = ParcelCodec.createParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

}
