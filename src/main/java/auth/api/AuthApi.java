/*
 * Holds the static Api handles for sign-in. A class initializer pairs each client key with its
 * builder: signInApi is built from SignInClientBuilder and takes SignInOptions, and a second Api
 * is built from ServiceClientBuilder and takes no options. Two Scope objects are also constructed
 * there but not stored.
 */
package auth.api;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import auth.api.service.SignInClient;

public final class AuthApi
{
  /**
   * Separate keys keep the two Api registrations apart even though both build SignInClient
   * instances.
   */
  private static final Api.ClientKey<SignInClient> clientKey = new Api.ClientKey<>();
  private static final Api.ClientKey<SignInClient> serviceKey = new Api.ClientKey<>();
  public static final Api.AbstractClientBuilder<SignInClient, SignInOptions> clientBuilder = new SignInClientBuilder();
  private static final Api.AbstractClientBuilder<SignInClient, Api.ApiOptions.NoOptions> serviceBuilder = new ServiceClientBuilder();
  public static final Api<SignInOptions> signInApi;
  
  static
  {
    new Scope(DecryptString.decryptString("15699d879311e160573f6b36c5003355"));
    new Scope(DecryptString.decryptString("05098d1be96478bc7747a385d20286e1"));
    signInApi = new Api<>(DecryptString.decryptString("47ec2d70f045faef6f4661bb63e20777"), clientBuilder, clientKey);
    new Api<>(DecryptString.decryptString("3767d5a31e4b3ab4a560c002c2d89c43070d723e118c09b15cbbd845b7f93624"), serviceBuilder, serviceKey);
  }
}
