/*
 * Supplies the client factory for a no-options Api: the Play services client framework calls
 * buildClient with the connection settings and callbacks, and this builder passes them straight
 * into a new SignInClient.
 */
package auth.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import auth.api.service.SignInClient;

/**
 * Builds the sign-in client of the second sign-in Api, which takes no options of its own.
 */
final class ServiceClientBuilder
  extends Api.AbstractClientBuilder<SignInClient, Api.ApiOptions.NoOptions>
{
  @Override
  public final SignInClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
  {
    // The false flag and SignInOptions.DEFAULT_OPTIONS are fixed here, so apiOptions goes unused
    // and every client gets the same options.
    return new SignInClient(context, looper, false, settings, SignInOptions.DEFAULT_OPTIONS, connectionCallbacks, connectionFailedListener);
  }
}
