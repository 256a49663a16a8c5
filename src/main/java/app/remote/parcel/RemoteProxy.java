/*
 * Same request and transact pattern as RemoteBaseProxy, used by AdServiceProxy: each request
 * carries the descriptor as its interface token, and transactAndRead blocks for the reply and
 * rethrows any remote exception.
 */
package app.remote.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxy(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    /**
     * The caller owns the reply and must recycle it; the request is recycled here on every path.
     */
    protected final Parcel transactAndRead(int i, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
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
