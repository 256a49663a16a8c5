/*
 * Base for binder proxies. It holds the remote binder and its interface descriptor, and subclasses
 * build request parcels with createRequestParcel, then send them with transactAndRead, which
 * returns the reply, or transactOneWay, which discards it.
 */
package app.location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceProxy
    implements IInterface
{
    private final IBinder binder;
    private final String descriptor;

    protected RemoteInterfaceProxy(IBinder binder, String descriptor)
    {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder()
    {
        return binder;
    }

    /**
     * The data parcel is recycled on every path; the caller owns the returned reply and must
     * recycle it.
     */
    protected final Parcel transactAndRead(int code, Parcel data)
        throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try
        {
            binder.transact(code, data, reply, 0);
            // Rethrows an exception the remote side wrote into the reply.
            reply.readException();
        }
        catch(RuntimeException exception)
        {
            reply.recycle();
            throw exception;
        }
        finally
        {
            data.recycle();
        }
        return reply;
    }

    protected final void transactOneWay(int code, Parcel data)
    {
        try
        {
            Parcel reply = Parcel.obtain();
            try
            {
                // Sent with flags 0, so the call waits for the remote side, and an exception it
                // reports is rethrown.
                binder.transact(code, data, reply, 0);
                reply.readException();
            }
            finally
            {
                data.recycle();
                reply.recycle();
            }
        }
        catch(Throwable throwable)
        {
            // Callers see a RemoteException or any other throwable as is, not wrapped; the
            // returned value is never used.
            throw sneakyThrow(throwable);
        }
    }

    protected final Parcel createRequestParcel()
    {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
        throws T
    {
        throw (T) thrown;
    }
}
