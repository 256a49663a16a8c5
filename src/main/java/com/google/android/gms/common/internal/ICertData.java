package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.encoding.IObjectWrapper;

/**
 * A certificate across Binder: getWrappedBytes gives its wrapped bytes, getHash its hash.
 */
public interface ICertData extends IInterface {
    IObjectWrapper getWrappedBytes() throws RemoteException;

    int getHash() throws RemoteException;
}
