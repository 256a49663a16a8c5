/*
 * Declares the Binder calls sent to the sign-in service; every method returns void, so signIn's
 * answers come back through the SignInCallbacks object it passes.
 */
package auth.api.service;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.IAccountAccessor;

/**
 * The sign-in service's calls, as SignInServiceProxy sends them.
 */
public interface SignInService extends IInterface
{
    void fetchAccountInfo(IAccountAccessor accessor, int sessionId, boolean saveDefault) throws RemoteException;

    void signIn(AuthRequest request, SignInCallbacks callbacks) throws RemoteException;

    void revokeAccess(int sessionId) throws RemoteException;
}
