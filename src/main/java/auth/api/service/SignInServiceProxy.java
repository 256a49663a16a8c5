/*
 * Sends sign-in service calls across a binder. Each method fills a parcel from createRequestParcel
 * with its arguments in a fixed order and hands it to transactVoid under a numeric code.
 * SignInClient creates this proxy when the binder's local interface is not a SignInService.
 */
package auth.api.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.internal.IAccountAccessor;

import app.remote.common.VoidRemoteProxy;
import app.remote.parcel.ParcelCodec;

/**
 * Client-side proxy for the sign-in service. The descriptor must equal
 * SignInClient.getServiceDescriptor() for interface lookup to work.
 */
public final class SignInServiceProxy
  extends VoidRemoteProxy
  implements SignInService
{
  SignInServiceProxy(IBinder binder)
  {
    super(binder, DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2710449beb3c2036d81ddcddfc57dfe9456b2a6e649be56515652248ee92d835661fe81e0ada033dfae58733a213b2c5e1"));
  }
  
  @Override
  public final void fetchAccountInfo(IAccountAccessor accessor, int sessionId, boolean saveDefault)
    throws RemoteException
  {
    // The receiving side must read the arguments in this order: accessor binder, then session id,
    // then flag.
    Parcel localParcel = createRequestParcel();
    ParcelCodec.writeStrongBinder(localParcel, accessor);
    localParcel.writeInt(sessionId);
    ParcelCodec.writeBoolean(localParcel, saveDefault);
    // Codes 9, 12 and 7 select the remote method on the receiving side, so each must match that
    // side's dispatch.
    transactVoid(9, localParcel);
  }
  
  @Override
  public final void signIn(AuthRequest request, SignInCallbacks callbacks)
    throws RemoteException
  {
    Parcel localParcel = createRequestParcel();
    ParcelCodec.writeParcelable(localParcel, request);
    // The callbacks object is written as a strong binder so that the service can call back into
    // it.
    ParcelCodec.writeStrongBinder(localParcel, callbacks);
    transactVoid(12, localParcel);
  }
  
  @Override
  public final void revokeAccess(int sessionId)
    throws RemoteException
  {
    Parcel localParcel = createRequestParcel();
    localParcel.writeInt(sessionId);
    transactVoid(7, localParcel);
  }
}
