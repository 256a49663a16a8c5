/*
 * Base for binder proxies whose calls return nothing: createRequestParcel writes the interface
 * token, and transactVoid sends the request, rethrows any remote exception and recycles both
 * parcels.
 */
package app.remote.common;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class VoidRemoteProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected VoidRemoteProxy(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    /**
     * Flags 0 makes the call block until the remote side replies; both parcels are recycled in
     * finally, so callers must not touch the request afterwards.
     */
    protected final void transactVoid(int i, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    protected final Parcel createRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.descriptor);
        return request;
    }
}
