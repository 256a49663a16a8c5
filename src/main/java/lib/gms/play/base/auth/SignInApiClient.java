package lib.gms.play.base.auth;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.IAccountAccessor;

import auth.api.service.SignInCallbacks;

/**
 * The sign-in client's calls: connect, sign in, save the default account, clear the session.
 */
public interface SignInApiClient extends Api.Client
{
    void fetchAccountInfo(IAccountAccessor accessor, boolean saveDefault);

    void signIn(SignInCallbacks callbacks);

    void connect();

    void revokeAccess();
}
