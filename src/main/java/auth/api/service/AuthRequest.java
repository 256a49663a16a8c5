/*
 * Parcelable wrapper that carries a zat request to the sign-in service, written as a versioned
 * SafeParcel and read back by AuthRequestCreator.
 */
package auth.api.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zat;

public final class AuthRequest
  extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<AuthRequest> CREATOR = new AuthRequestCreator();
  private final int version;
  private final zat request;
  
  AuthRequest(int version, zat request)
  {
    this.version = version;
    this.request = request;
  }
  
  /**
   * Public callers always produce version 1; the package-private constructor lets the creator
   * restore whatever version it read.
   */
  public AuthRequest(zat request)
  {
    this(1, request);
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // Field ids 1 and 2 must match the cases in AuthRequestCreator.createFromParcel.
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, version);
    SafeParcelWriter.writeParcelable(parcel, 2, request, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
