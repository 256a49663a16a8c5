/*
 * Binder proxy whose methods each take a parcel from obtainToken, write arguments in a fixed order
 * and send them under a transaction code. The remote side must read the fields in that same order.
 * The interface descriptor is passed to the base constructor.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.remote.parcel.ParcelCodec;

import com.decryptstringmanager.DecryptString;

public final class ServiceClient extends BinderProxy implements ServiceInterface {
    ServiceClient(IBinder remote) {
        super(remote, DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b86b272b3e7dd05123ee849421bdc6bcaf5f765afc4b647d6e67a27a6421e321bb2d6919344ae9af0d84280b3fe05ceb7f"));
    }

    @Override
    public final int getVersion() {
        Parcel obtainToken = obtainToken();
        // Code 2 is a two-way call; the reply's int is read before the reply parcel is recycled.
        Parcel transactAndRead = transactAndRead(2, obtainToken);
        int readInt = transactAndRead.readInt();
        transactAndRead.recycle();
        return readInt;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle, long j) {
        Parcel obtainToken = obtainToken();
        obtainToken.writeString(str);
        obtainToken.writeString(str2);
        // The order is two strings, the bundle, then the long, and it must match the remote
        // reader.
        ParcelCodec.writeParcelable(obtainToken, bundle);
        obtainToken.writeLong(j);
        // Code 1 is sent one-way, so the call returns without a reply.
        transactOneway(1, obtainToken);
    }
}
