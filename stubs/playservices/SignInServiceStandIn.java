package playservices;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import auth.api.service.AuthRequest;
import auth.api.service.ResolveResponse;
import app.remote.parcel.ParcelCodec;

/**
 * Stand-in for the Google Play services sign-in service (sign-in is not rebuilt). It keeps only the
 * last sign-in request, not each one, and each call it gets, and answers a sign-in with the answer
 * that a test gives it, or fails the call when it has none.
 */
public final class SignInServiceStandIn extends Binder
{
    private final String descriptor;
    private final List<String> calls = new ArrayList<>();
    private AuthRequest request;
    private ResolveResponse answer;

    /** descriptor: the one the client's service interface asks for. */
    public SignInServiceStandIn(String descriptor)
    {
        this.descriptor = descriptor;
    }

    @Override
    public String getInterfaceDescriptor()
    {
        return descriptor;
    }

    public synchronized void setAnswer(ResolveResponse answer)
    {
        this.answer = answer;
    }

    public synchronized AuthRequest request()
    {
        return request;
    }

    /** "save SESSION SAVE_DEFAULT" and "revoke SESSION", in the order they came. */
    public synchronized List<String> calls()
    {
        return new ArrayList<>(calls);
    }

    @Override
    protected synchronized boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
        if(code > LAST_CALL_TRANSACTION)
            return super.onTransact(code, data, reply, flags);
        data.enforceInterface(descriptor);
        switch(code)
        {
        case 12: // sign in: the request, then the caller's callbacks
            request = ParcelCodec.createParcelable(data, AuthRequest.CREATOR);
            IBinder callbacks = data.readStrongBinder();
            if(answer == null)
                throw new RemoteException("the sign-in service has no answer");
            Parcel out = Parcel.obtain();
            Parcel in = Parcel.obtain();
            out.writeInterfaceToken(callbacks.getInterfaceDescriptor());
            ParcelCodec.writeParcelable(out, answer);
            callbacks.transact(8, out, in, 0);
            out.recycle();
            in.recycle();
            break;
        case 9: // save the default account
            data.readStrongBinder();
            calls.add("save " + data.readInt() + " " + (data.readInt() != 0));
            break;
        case 7: // clear the session
            calls.add("revoke " + data.readInt());
            break;
        default:
            return false;
        }
        reply.writeNoException();
        return true;
    }
}
