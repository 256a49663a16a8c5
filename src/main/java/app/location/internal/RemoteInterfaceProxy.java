package app.location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for client-side binder proxies. Each request parcel starts with this proxy's interface
 * token.
 */
public class RemoteInterfaceProxy
    implements IInterface
{
    private final IBinder binder;
    private final String descriptor;

    protected RemoteInterfaceProxy(IBinder ibinder, String s)
    {
        binder = ibinder;
        descriptor = s;
    }

    @Override
    public IBinder asBinder()
    {
        return binder;
    }

    /**
     * Sends a call and waits for the reply. The caller owns the returned parcel and must recycle
     * it.
     */
    protected final Parcel transactAndRead(int i, Parcel parcel)
        throws RemoteException
    {
        Parcel parcel1 = Parcel.obtain();
        try
        {
            binder.transact(i, parcel, parcel1, 0);
            // readException rethrows any exception the remote side wrote into the reply before the
            // results.
            parcel1.readException();
        }
        catch(RuntimeException exception)
        {
            parcel1.recycle();
            throw exception;
        }
        finally
        {
            // The request parcel is recycled on every path, so callers must not touch it after
            // this call.
            parcel.recycle();
        }
        return parcel1;
    }

    /**
     * Waits for the reply, but discards it once any remote exception has been raised.
     */
    protected final void transactOneWay(int i, Parcel parcel)
    {
        try
        {
            Parcel parcel1 = Parcel.obtain();
            try
            {
                binder.transact(i, parcel, parcel1, 0);
                parcel1.readException();
            }
            finally
            {
                parcel.recycle();
                parcel1.recycle();
            }
        }
        catch(Throwable throwable)
        {
            // A checked RemoteException leaves this method unchecked, so callers see no throws
            // clause.
            throw sneakyThrow(throwable);
        }
    }

    protected final Parcel createRequestParcel()
    {
        Parcel parcel = Parcel.obtain();
        // The remote side checks this token before reading arguments, so it must come first.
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
