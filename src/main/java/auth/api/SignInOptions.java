/*
 * Immutable option set for the sign-in Api, read through getters that
 * SignInClient.buildSignInExtras copies into a Bundle. The constructor is private, so instances
 * are made only here: the static initializer creates the single DEFAULT_OPTIONS instance, and the
 * nested Builder has no members.
 */
package auth.api;

import com.google.android.gms.common.api.Api;

public final class SignInOptions
  implements Api.ApiOptions.Optional
{
  public static final SignInOptions DEFAULT_OPTIONS;
  private final boolean forceCodeExchange;
  private final boolean offlineAccess;
  private final String serverClientId;
  private final boolean idTokenRequested;
  private final boolean forceAccountChooser;
  private final String hostedDomain;
  /**
   * tokenLifetime and maxAge are boxed so that null can mean unset; buildSignInExtras writes each
   * one only when it is non-null.
   */
  private final Long tokenLifetime;
  private final Long maxAge;
  
  private SignInOptions(boolean forceCodeExchange, boolean offlineAccess, String serverClientId, boolean idTokenRequested, String hostedDomain, boolean forceAccountChooser, Long tokenLifetime, Long maxAge)
  {
    // every option keeps its default value; the arguments are not used
    this.forceCodeExchange = false;
    this.offlineAccess = false;
    this.serverClientId = null;
    this.idTokenRequested = false;
    this.forceAccountChooser = false;
    this.hostedDomain = null;
    this.tokenLifetime = null;
    this.maxAge = null;
  }
  
  public final Long getTokenLifetime()
  {
    return this.tokenLifetime;
  }
  
  public final String getHostedDomain()
  {
    return this.hostedDomain;
  }
  
  public final Long getMaxAge()
  {
    return this.maxAge;
  }
  
  public final String getServerClientId()
  {
    return this.serverClientId;
  }
  
  public final boolean getIdTokenRequested()
  {
    return this.idTokenRequested;
  }
  
  public final boolean getOfflineAccess()
  {
    return this.offlineAccess;
  }
  
  public final boolean getForceCodeExchange()
  {
    return this.forceCodeExchange;
  }
  
  public final boolean getForceAccountChooser()
  {
    return this.forceAccountChooser;
  }
  
  /**
   * Runs once when the class loads; DEFAULT_OPTIONS is final, so every reference to it shares this
   * one instance.
   */
  static
  {
    new Builder();
    DEFAULT_OPTIONS = new SignInOptions(false, false, null, false, null, false, null, null);
  }
  
  public static final class Builder
  {
  }
}
