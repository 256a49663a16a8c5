/*
 * Adapts GoogleApiClient's client construction to SignInClient, creating from the looper, settings
 * and listeners a client flagged as requiring sign-in.
 */
package auth.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import auth.api.service.SignInClient;

final class SignInClientBuilder
  extends Api.AbstractClientBuilder<SignInClient, SignInOptions>
{
  @Override
  public final SignInClient buildClient(Context context, Looper looper, ClientSettings settings, SignInOptions apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
  {
    SignInOptions options = apiOptions;
    // A caller that passes no options gets DEFAULT_OPTIONS, so this builder never hands
    // SignInClient null options.
    if (apiOptions == null) {
      options = SignInOptions.DEFAULT_OPTIONS;
    }
    return new SignInClient(context, looper, true, settings, options, connectionCallbacks, connectionFailedListener);
  }
}
