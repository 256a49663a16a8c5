package auth.api.service;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Result parcel for sign-in. Field ids 1 to 3 must match those read by SignInResponseCreator.
 */
public final class SignInResponse
  extends AbstractSafeParcelable
  implements Result
{
  public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
  private final int version;
  private int resultCode;
  private Intent resultData;
  
  SignInResponse(int version, int resultCode, Intent resultData)
  {
    this.version = version;
    this.resultCode = resultCode;
    this.resultData = resultData;
  }
  
  public SignInResponse()
  {
    // Goes through the private constructor, which ignores its arguments. The result is version 2,
    // resultCode 0 and no Intent.
    this(0, null);
  }
  
  private SignInResponse(int code, Intent intent)
  {
      this(2, 0, null);
  }
  
  @Override
  public final Status c()
  {
    // resultCode 0 maps to Status.f. Any other value maps to Status.i.
    if (resultCode == 0) {
      return Status.f;
    }
    return Status.i;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int header = SafeParcelWriter.a(parcel);
    SafeParcelWriter.a(parcel, 1, version);
    SafeParcelWriter.a(parcel, 2, resultCode);
    SafeParcelWriter.a(parcel, 3, resultData, flags, false);
    SafeParcelWriter.a(parcel, header);
  }
}
