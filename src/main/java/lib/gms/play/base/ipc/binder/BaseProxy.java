package lib.gms.play.base.ipc.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for client-side binder proxies: request parcels start with the interface token, and a
 * call waits for the reply and rethrows the remote side's exception.
 */
public class BaseProxy
    implements IInterface
{
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor)
    {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder()
    {
        return remote;
    }

    protected final Parcel createRequestParcel()
    {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    protected final void transactVoid(int code, Parcel data)
        throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try
        {
            remote.transact(code, data, reply, 0);
            reply.readException();
        }
        finally
        {
            data.recycle();
            reply.recycle();
        }
    }
}
