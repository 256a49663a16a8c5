package auth.api.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.v;

import app.connection.ConnectionResult;

public final class ResolveResponse
  extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<ResolveResponse> CREATOR = new ResponseCreator();
  private final int version;
  private final ConnectionResult connectionResult;
  private final v resolution;

  /**
   * The code argument is not read. Every instance built here carries a ConnectionResult with code
   * 8 and a null resolution.
   */
  public ResolveResponse(int code) {
      this(new ConnectionResult(8, null), null);
  }

  ResolveResponse(int version, ConnectionResult connectionResult, v resolution)
  {
    this.version = version;
    this.connectionResult = connectionResult;
    this.resolution = resolution;
  }
  
  private ResolveResponse(ConnectionResult result, v response)
  {
    // The version is fixed at 1 and the response argument is not stored, so resolution is always
    // null on this path.
    this(1, result, null);
  }
  
  public final ConnectionResult getConnectionResult()
  {
    return connectionResult;
  }
  
  public final v getResolution()
  {
    return resolution;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flag)
  {
    // Field ids 1 to 3 must match those read by the creator behind CREATOR.
    int header = SafeParcelWriter.a(parcel);
    SafeParcelWriter.a(parcel, 1, version);
    SafeParcelWriter.a(parcel, 2, connectionResult, flag, false);
    SafeParcelWriter.a(parcel, 3, resolution, flag, false);
    SafeParcelWriter.a(parcel, header);
  }
}
