/*
 * SafeParcel result delivered to SignInCallbacks.onResolveResponse, holding a ConnectionResult and
 * an optional zav resolution. SignInCallbackStub decodes it for callback code 8, and SignInClient
 * also builds one locally when signIn fails.
 */
package auth.api.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zav;

import app.connection.ConnectionResult;

public final class ResolveResponse
  extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<ResolveResponse> CREATOR = new ResolveResponseCreator();
  private final int version;
  private final ConnectionResult connectionResult;
  private final zav resolution;

  /**
   * Produces version 1, a ConnectionResult built from 8 and null, and no resolution. This is what
   * SignInClient.signIn sends to its callbacks after a RemoteException.
   */
  public ResolveResponse(int code) {
      this(new ConnectionResult(8, null), null);
  }

  ResolveResponse(int version, ConnectionResult connectionResult, zav resolution)
  {
    this.version = version;
    this.connectionResult = connectionResult;
    this.resolution = resolution;
  }
  
  private ResolveResponse(ConnectionResult result, zav response)
  {
    this(1, result, null);
  }
  
  public final ConnectionResult getConnectionResult()
  {
    return connectionResult;
  }
  
  public final zav getResolution()
  {
    return resolution;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flag)
  {
    // Ids 1 to 3 must match what CREATOR reads; a null connectionResult or resolution is left out
    // of the parcel because writeNull is false.
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, version);
    SafeParcelWriter.writeParcelable(parcel, 2, connectionResult, flag, false);
    SafeParcelWriter.writeParcelable(parcel, 3, resolution, flag, false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
