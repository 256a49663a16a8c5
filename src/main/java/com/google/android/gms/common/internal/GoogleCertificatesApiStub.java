/*
 * Carries the certificate check across Binder with a single transaction code. The proxy writes the
 * request as a parcelable and then the wrapped package manager as a strong binder.
 * dispatchTransaction reads them back in that same order, calls the subclass's
 * isCertificateAllowed, and writes the boolean after the exception header. asInterface prefers a
 * same-process object over a proxy.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.connection.VerificationRequest;
import app.encoding.IObjectWrapper;
import app.remote.base.BaseStub;
import app.remote.base.RemoteBaseProxy;
import app.remote.parcel.ParcelCodec;

/**
 * Receiving side of IGoogleCertificatesApi, and asInterface(IBinder) for the caller: code 1
 * carries the marked request and the package manager's binder, and answers a boolean.
 */
public abstract class GoogleCertificatesApiStub extends BaseStub implements IGoogleCertificatesApi {
    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.IGoogleCertificatesApi";

    public GoogleCertificatesApiStub() {
        super(DESCRIPTOR);
    }

    public static IGoogleCertificatesApi asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof IGoogleCertificatesApi ? (IGoogleCertificatesApi) local : new Proxy(binder);
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any code but 1 is left unhandled.
        if (code != 1) {
            return false;
        }
        // The read order must match the proxy's write order: request first, then the binder.
        VerificationRequest request = ParcelCodec.createParcelable(data, VerificationRequest.CREATOR);
        boolean allowed = isCertificateAllowed(request, IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();
        ParcelCodec.writeBoolean(reply, allowed);
        return true;
    }

    private static final class Proxy extends RemoteBaseProxy implements IGoogleCertificatesApi {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }

        @Override
        public boolean isCertificateAllowed(VerificationRequest request, IObjectWrapper packageManager) throws RemoteException {
            Parcel data = createRequestParcel();
            ParcelCodec.writeParcelable(data, request);
            // A null package manager is sent as a null binder.
            data.writeStrongBinder(packageManager == null ? null : packageManager.asBinder());
            Parcel reply = transact(1, data);
            // The boolean is read before the reply is recycled, since a recycled parcel cannot be
            // read.
            boolean allowed = ParcelCodec.readBoolean(reply);
            reply.recycle();
            return allowed;
        }
    }
}
