/*
 * Receiving side of the sign-in callback binder. Each incoming transaction code selects which
 * Parcelable arguments to decode from data, and those are forwarded to the SignInCallbacks methods
 * that a subclass implements. Every handled code then writes an empty no-exception reply.
 */
package auth.api.service;

import android.os.Parcel;
import android.os.RemoteException;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.connection.ConnectionResult;
import app.remote.base.BaseStub;
import app.remote.parcel.ParcelCodec;

public abstract class SignInCallbackStub
  extends BaseStub
  implements SignInCallbacks
{
  public SignInCallbackStub()
  {
    super(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2710449beb3c2036d81ddcddfc57dfe9454fd46e0275c81b4e93067fe69bfaffc0d55fd61cbddadd42c4f8905fcf3b7c34"));
  }
  
  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    switch (code)
    {
    // Returning false reports the code as unhandled, and nothing is written to reply.
    default: 
      return false;
    case 6: 
      onStatus(ParcelCodec.createParcelable(data, Status.CREATOR));
      break;
    case 8: 
      onResolveResponse(ParcelCodec.createParcelable(data, ResolveResponse.CREATOR));
      break;
    case 3: 
      // Code 3 carries two objects read in order, ConnectionResult then SignInResponse, so the
      // sender must write them in that same order.
      onConnectionResult(ParcelCodec.createParcelable(data, ConnectionResult.CREATOR), ParcelCodec.createParcelable(data, SignInResponse.CREATOR));
      break;
    case 7: 
      onSignInAccount(ParcelCodec.createParcelable(data, Status.CREATOR), ParcelCodec.createParcelable(data, GoogleSignInAccount.CREATOR));
      break;
    case 4: 
      // Case 4 is last, so it leaves the switch without a break and reaches the same reply as the
      // other handled codes.
      onAuthStatus(ParcelCodec.createParcelable(data, Status.CREATOR));
    }
    reply.writeNoException();
    return true;
  }
}
