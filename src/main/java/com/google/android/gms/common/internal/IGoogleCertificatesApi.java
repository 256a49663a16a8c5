package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.connection.VerificationRequest;
import app.encoding.IObjectWrapper;

/**
 * The remote certificate check: whether the request's certificate is allowed, with the caller's
 * package manager wrapped.
 */
public interface IGoogleCertificatesApi extends IInterface {
    boolean isCertificateAllowed(VerificationRequest request, IObjectWrapper packageManager) throws RemoteException;
}
