/*
 * Declares the Binder callback interface that carries the sign-in service's results back; every
 * method returns void, may throw RemoteException, and takes parcelable types such as Status or
 * ResolveResponse.
 */
package auth.api.service;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.connection.ConnectionResult;

/**
 * The sign-in service's answers, as SignInCallbackStub receives them.
 */
public interface SignInCallbacks extends IInterface
{
    /**
     * Delivers a ConnectionResult and a SignInResponse together in one call.
     */
    void onConnectionResult(ConnectionResult result, SignInResponse response) throws RemoteException;

    void onAuthStatus(Status status) throws RemoteException;

    void onStatus(Status status) throws RemoteException;

    void onSignInAccount(Status status, GoogleSignInAccount account) throws RemoteException;

    void onResolveResponse(ResolveResponse response) throws RemoteException;
}
