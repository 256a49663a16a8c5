package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.encoding.IObjectWrapper;
import app.remote.base.BaseStub;
import app.remote.base.RemoteBaseProxy;

/**
 * Receiving side of n0: code 1 answers the bytes' binder, code 2 the hash. a(IBinder) gives the
 * local certificate or a proxy to a remote one.
 */
public abstract class o0 extends BaseStub implements n0 {
    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.ICertData";

    public o0() {
        super(DESCRIPTOR);
    }

    public static n0 a(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof n0 ? (n0) local : new Proxy(binder);
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            IObjectWrapper bytes = b();
            reply.writeNoException();
            reply.writeStrongBinder(bytes == null ? null : bytes.asBinder());
            return true;
        }
        if (code == 2) {
            int hash = e();
            reply.writeNoException();
            reply.writeInt(hash);
            return true;
        }
        return false;
    }

    private static final class Proxy extends RemoteBaseProxy implements n0 {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }

        @Override
        public IObjectWrapper b() throws RemoteException {
            Parcel reply = transact(1, createRequestParcel());
            IObjectWrapper bytes = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
            reply.recycle();
            return bytes;
        }

        @Override
        public int e() throws RemoteException {
            Parcel reply = transact(2, createRequestParcel());
            int hash = reply.readInt();
            reply.recycle();
            return hash;
        }
    }
}
