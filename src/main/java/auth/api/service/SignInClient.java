/*
 * Connects to the sign-in service through GmsClient and issues its calls. Construction builds an
 * extras Bundle from ClientSettings with buildSignInExtras and records the session id. GmsClient
 * later binds with getStartServiceAction, wraps the binder through createServiceInterface, and
 * sends getGetServiceRequestExtraArgs with its request. Once connected, signIn, fetchAccountInfo
 * and revokeAccess reach the service through getService(); each catches RemoteException and logs
 * it, and all three use the shared sessionId.
 */
package auth.api.service;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.zat;

import lib.gms.play.base.auth.SignInApiClient;
import auth.api.SignInOptions;

public class SignInClient
  extends GmsClient<IInterface>
  implements SignInApiClient
{
  /**
   * Set to true by the constructor and returned by requiresSignIn().
   */
  private final boolean requiresSignIn;
  private final ClientSettings clientSettings;
  private final Bundle extraArgs;
  /**
   * Taken from the settings and may be null; fetchAccountInfo and revokeAccess unbox it with
   * intValue(), so they need a non-null id.
   */
  private Integer sessionId;
  
  private SignInClient(Context context, Looper looper, boolean signInRequired, ClientSettings settings, Bundle extras, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
  {
      super(context, looper, 44, settings, connectionCallbacks, connectionFailedListener);
    requiresSignIn = true;
    clientSettings = settings;
    extraArgs = extras;
    sessionId = settings.zab();
  }
  
  public SignInClient(Context context, Looper looper, boolean signInRequired, ClientSettings settings, SignInOptions signInOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
  {
      // The extras come from the settings, not from the signInOptions argument.
      this(context, looper, true, settings, buildSignInExtras(settings), connectionCallbacks, connectionFailedListener);
  }
  
  /**
   * Builds the Bundle sent with the service request. The account key is always written, the
   * session id only when present, and the option values only when the settings carry options. For
   * example, with DEFAULT_OPTIONS the booleans are written as false, the two strings as null and
   * one extra flag as true, and neither long key appears, because both longs are null.
   */
  public static Bundle buildSignInExtras(ClientSettings settings)
  {
    // The settings carry Play services' own options; this Api's options only ever hold their
    // defaults (see SignInOptions), so present options read as DEFAULT_OPTIONS.
    SignInOptions options = settings.zaa() == null ? null : SignInOptions.DEFAULT_OPTIONS;
    Integer sessionId = settings.zab();
    Bundle bundle = new Bundle();
    // getAccount() may return null; putParcelable then stores null under the key.
    Account account = settings.getAccount();
    bundle.putParcelable(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2710449beb3c2036d81ddcddfc57dfe945080482b4e07df2c6d97d9beebe23c7e5ab1e6a4a428b4e3b475372721e78fbd5"), account);
    if (sessionId != null) {
      bundle.putInt(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2722fadad94bad776f5463e371f1da2b4e9c1723ef921ab84faf1c230b5e715e2c0251b4b927fe8472e82fffb30dffd221"), sessionId);
    }
    if (options != null)
    {
        boolean forceCodeExchange = options.getForceCodeExchange();
      bundle.putBoolean(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2710449beb3c2036d81ddcddfc57dfe945c6eea971f2870be463d345d05163de53f7b8998825200765ed65bb6f676d0042"), forceCodeExchange);
        boolean offlineAccess = options.getOfflineAccess();
      bundle.putBoolean(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2710449beb3c2036d81ddcddfc57dfe945c92c19d9274a098568d243df5ff70a9fbfba56dbc5b0ad316dbcee8445368ca8"), offlineAccess);
        String serverClientId = options.getServerClientId();
      bundle.putString(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2710449beb3c2036d81ddcddfc57dfe945223c4313b687cf26aa010e36998eeb5da4efe5b2a46363b8e5217c473ba5b9ec"), serverClientId);
      // This flag is written as true whatever the options hold.
      bundle.putBoolean(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2710449beb3c2036d81ddcddfc57dfe945d23fb587367be0331dd5ed8b34ab6cad640e2ce5d5a0ab87bba744d48a92966d"), true);
        boolean idTokenRequested = options.getIdTokenRequested();
      bundle.putBoolean(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2710449beb3c2036d81ddcddfc57dfe9457c97fd82e8d8b9d8b5b84de3413e014c479ff3ca06ed7521e3d1072dc0e2ebb0"), idTokenRequested);
        String hostedDomain = options.getHostedDomain();
      bundle.putString(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2710449beb3c2036d81ddcddfc57dfe94535faf451e7701c457869948e1d13cd20a10fe1d4e60a4b4f1c434e85dc3806d0"), hostedDomain);
        boolean forceAccountChooser = options.getForceAccountChooser();
      bundle.putBoolean(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2710449beb3c2036d81ddcddfc57dfe945de13fa146249db8b66667caf7d3b4a8113a6cafbd6c0fb5ab57646b67c8d028cfa9d83935febfae9dff89873085be7cc"), forceAccountChooser);
      // getTokenLifetime is called again and unboxed to long; the null check keeps that unboxing
      // from throwing, and the same applies to maxAge below.
      if (options.getTokenLifetime() != null)
      {
          long tokenLifetime = options.getTokenLifetime();
        bundle.putLong(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2710449beb3c2036d81ddcddfc57dfe94526d0ba10d32afbd9daa661249c4b16ae8927dbd68ba61626376b6ec5a0d62061f2b6255fd7a1a6bb29ff69803f55e12a"), tokenLifetime);
      }
      if (options.getMaxAge() != null)
      {
          long maxAge = options.getMaxAge();
        bundle.putLong(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2710449beb3c2036d81ddcddfc57dfe945d6b82d0598cfd90e6d30e6541bba2a39419e417e85f8571e0990b842a3e0030d"), maxAge);
      }
    }
    return bundle;
  }
  
  @Override
  protected IInterface createServiceInterface(IBinder binder)
  {
    // A null binder yields null instead of a proxy.
    if (binder == null) {
      return null;
    }
    // In the same process the local object is returned directly. Otherwise calls go through
    // SignInServiceProxy. The descriptor must match getServiceDescriptor() and the one in SignInServiceProxy.
    IInterface iinterface = binder.queryLocalInterface(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2710449beb3c2036d81ddcddfc57dfe9456b2a6e649be56515652248ee92d835661fe81e0ada033dfae58733a213b2c5e1"));
    if (iinterface instanceof SignInService) {
      return iinterface;
    }
    return new SignInServiceProxy(binder);
  }
  
  @Override
  public final void fetchAccountInfo(IAccountAccessor accessor, boolean saveDefault)
  {
    // getService() returns the interface from createServiceInterface, so the cast fits either a
    // local SignInService or a SignInServiceProxy; the client must be connected and sessionId
    // non-null.
    try
    {
      ((SignInService)getService()).fetchAccountInfo(accessor, sessionId.intValue(), saveDefault);
      return;
    }
    catch (RemoteException e)
    {
      // A failed call is only logged; nothing is reported to the caller.
      Log.w(DecryptString.decryptString("e12255a9315f20c72c5b46ba405d9ea8fa9d83935febfae9dff89873085be7cc"), DecryptString.decryptString("876d7f3e77178375eff2f2fadf9378369f5b3de72ec5798f923323638fab7393ed7420fb74f9e2dd5102bbe5cb40c726b2063303373215ea1ef787db8af4027f"));
    }
  }
  
  @Override
  public final void signIn(SignInCallbacks callbacks)
  {
    // callbacks must be non-null; checkNotNull throws before any service call is made.
    Preconditions.checkNotNull(callbacks, DecryptString.decryptString("40332aa85136ac865d9d44ceff969b5784f10f0275604930126881e6ccb9798b6601f869f767b163c0e5cf673edba6ce"));
    try
    {
      // getAccountOrDefault supplies an account even when none was set, so account.name can be
      // compared.
      Account account = clientSettings.getAccountOrDefault();
      GoogleSignInAccount googleSignInAccount = null;
      // The saved default account is looked up only when the account name equals this fixed
      // string; otherwise googleSignInAccount stays null.
      if (DecryptString.decryptString("4ef2dfffc66d30228dd743ef8dafa2f3e17f09856b0f5a424dad3558dfb81a7d").equals(account.name)) {
        googleSignInAccount = com.google.android.gms.auth.api.signin.a.SignInAccountStore.getInstance(getContext()).getSavedDefaultAccount();
      }
      // The zat request bundles the account, the session id (which may be null) and the saved
      // account, and AuthRequest wraps it at version 1.
      zat requests = new zat(account, sessionId, googleSignInAccount);
      ((SignInService)getService()).signIn(new AuthRequest(requests), callbacks);
      return;
    }
    catch (RemoteException e)
    {
      Log.w(DecryptString.decryptString("e12255a9315f20c72c5b46ba405d9ea8fa9d83935febfae9dff89873085be7cc"), DecryptString.decryptString("876d7f3e77178375eff2f2fadf9378369f5b3de72ec5798f923323638fab7393c40160fcaa49eebab10c5b46cb0708cdb676986a636176429451f2dcbda5a74a"));
      // After a failed sign-in call the callbacks still receive a ResolveResponse, built with 8,
      // so the caller gets a result.
      try
      {
        callbacks.onResolveResponse(new ResolveResponse(8));
        return;
      }
      catch (RemoteException callbackError)
      {
        // The log entry carries the first RemoteException e, not callbackError.
        Log.wtf(DecryptString.decryptString("e12255a9315f20c72c5b46ba405d9ea8fa9d83935febfae9dff89873085be7cc"), DecryptString.decryptString("a39ef75e84d3cbdcea99503305b0c479d7c489b62ebdd08d351e287c71223399500312b1beb3b45e5ed7f71ae82dced9265a4a201bcbfe37ec0e43a1bf616135737ec096205b67f110de69f0c03dfba2500f0268030c8f84d0ec5cdbdb171bb1ddd1a13fd95ce33edbb55d612b147260"), e);
      }
    }
  }
  
  @Override
  public final void connect()
  {
    // The no-argument connect() hands GmsClient a LegacyClientCallbackAdapter as its connection
    // callback.
    connect(new LegacyClientCallbackAdapter());
  }
  
  @Override
  public final void revokeAccess()
  {
    // Handles failure the same way as fetchAccountInfo: the RemoteException is logged and not
    // rethrown.
    try
    {
      ((SignInService)getService()).revokeAccess(sessionId.intValue());
      return;
    }
    catch (RemoteException re)
    {
      Log.w(DecryptString.decryptString("e12255a9315f20c72c5b46ba405d9ea8fa9d83935febfae9dff89873085be7cc"), DecryptString.decryptString("876d7f3e77178375eff2f2fadf9378369f5b3de72ec5798f923323638fab73936c23bd545e7cdcca5e332347a2a8bc9b5dd5c470fcf77549f12593fc1cd45d222c43aa83c732ae89f7ae5eb693969122"));
    }
  }
  
  @Override
  public boolean requiresSignIn()
  {
    return requiresSignIn;
  }
  
  @Override
  public int getMinApkVersion()
  {
    // Returned to GmsClient as the lowest service APK version this client will connect to.
    return 12451000;
  }
  
  @Override
  protected Bundle getGetServiceRequestExtraArgs()
  {
    // When the real client package differs from this app's package, its name is added to extraArgs
    // so the request names that package. extraArgs is the same Bundle on every call, so once added
    // the key stays for later requests.
    String pName = clientSettings.getRealClientPackageName();
    if (!getContext().getPackageName().equals(pName)) {
      extraArgs.putString(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2710449beb3c2036d81ddcddfc57dfe945d6b82d0598cfd90e6d30e6541bba2a39849cc8a5dfd3a960423d2388d911654b"), clientSettings.getRealClientPackageName());
    }
    return extraArgs;
  }
  
  @Override
  protected String getServiceDescriptor()
  {
    // Must stay identical to the descriptor used in createServiceInterface and in
    // SignInServiceProxy, or the local interface lookup will not match.
    return DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2710449beb3c2036d81ddcddfc57dfe9456b2a6e649be56515652248ee92d835661fe81e0ada033dfae58733a213b2c5e1");
  }
  
  @Override
  protected String getStartServiceAction()
  {
    // Intent action that GmsClient uses to find and bind the service.
    return DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb274845f697cf2badbfd4002f8c451be37699099404221112c3cb441dd3b82007a7");
  }
  
}
