/*
 * Client-side base for binder proxies: createRequestParcel stamps the interface token, and
 * transact sends the request synchronously and returns the reply after rethrowing any exception
 * the remote side wrote.
 */
package app.remote.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteBaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected RemoteBaseProxy(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    protected final Parcel createRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    /**
     * The request is recycled in every case; the caller owns and must recycle the returned reply,
     * except when a RuntimeException escapes, in which case the reply is recycled here first.
     */
    protected final Parcel transact(int i, Parcel parcel) throws RemoteException {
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
}
