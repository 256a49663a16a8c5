/*
 * Lets a certificate's wrapped bytes and hash cross a Binder boundary. On the serving side,
 * dispatchTransaction maps each incoming code to the abstract getWrappedBytes or getHash that a
 * subclass supplies. On the calling side, asInterface returns either the same-process object or a
 * Proxy that sends the matching code and reads the reply. Stub and proxy must agree on the
 * descriptor and on the meaning of codes 1 and 2.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.encoding.IObjectWrapper;
import app.remote.base.BaseStub;
import app.remote.base.RemoteBaseProxy;

/**
 * Receiving side of ICertData: code 1 answers the bytes' binder, code 2 the hash.
 * asInterface(IBinder) gives the local certificate or a proxy to a remote one.
 */
public abstract class CertDataStub extends BaseStub implements ICertData {
    /**
     * asInterface looks for a local object under this string, so it has to match what the
     * constructor passes to BaseStub.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.ICertData";

    public CertDataStub() {
        super(DESCRIPTOR);
    }

    public static ICertData asInterface(IBinder binder) {
        // A null binder gives null, not a proxy around nothing.
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // In the same process calls go straight to the object with no parceling; otherwise every
        // call goes through Proxy.
        return local instanceof ICertData ? (ICertData) local : new Proxy(binder);
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            IObjectWrapper bytes = getWrappedBytes();
            // The exception header goes first and the payload after it; a null wrapper is sent as
            // a null binder.
            reply.writeNoException();
            reply.writeStrongBinder(bytes == null ? null : bytes.asBinder());
            return true;
        }
        if (code == 2) {
            int hash = getHash();
            reply.writeNoException();
            reply.writeInt(hash);
            return true;
        }
        // Codes other than 1 and 2 are not handled here.
        return false;
    }

    private static final class Proxy extends RemoteBaseProxy implements ICertData {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }

        @Override
        public IObjectWrapper getWrappedBytes() throws RemoteException {
            // The reply holds only a binder, which is turned back into a wrapper before the parcel
            // is recycled.
            Parcel reply = transact(1, createRequestParcel());
            IObjectWrapper bytes = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
            reply.recycle();
            return bytes;
        }

        @Override
        public int getHash() throws RemoteException {
            Parcel reply = transact(2, createRequestParcel());
            int hash = reply.readInt();
            reply.recycle();
            return hash;
        }
    }
}
