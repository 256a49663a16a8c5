package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.encoding.IObjectWrapper;

/**
 * A certificate across Binder: b gives its wrapped bytes, e its hash.
 */
public interface n0 extends IInterface {
    IObjectWrapper b() throws RemoteException;

    int e() throws RemoteException;
}
