package auth.api.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.u;

/**
 * Request parcel. Field 1 is the version and field 2 is the request. These ids must match
 * AuthRequestCreator.
 */
public final class AuthRequest
  extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<AuthRequest> CREATOR = new AuthRequestCreator();
  private final int version;
  private final u request;
  
  AuthRequest(int version, u request)
  {
    this.version = version;
    this.request = request;
  }
  
  public AuthRequest(u request)
  {
    // Requests built here always carry version 1.
    this(1, request);
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int header = SafeParcelWriter.a(parcel);
    SafeParcelWriter.a(parcel, 1, version);
    SafeParcelWriter.a(parcel, 2, request, flags, false);
    SafeParcelWriter.a(parcel, header);
  }
}
