/*
 * SafeParcel result of a sign-in step, carrying a result code and an optional Intent.
 * SignInResponseCreator decodes it, and it arrives together with a ConnectionResult through
 * callback code 3 in SignInCallbackStub. As a Result, it reports success or cancellation from the
 * code alone.
 */
package auth.api.service;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
  
  /**
   * The public constructor yields version 2, result code 0 and no Intent, so getStatus on such an
   * object returns RESULT_SUCCESS.
   */
  public SignInResponse()
  {
    this(0, null);
  }
  
  private SignInResponse(int code, Intent intent)
  {
      this(2, 0, null);
  }
  
  @Override
  public final Status getStatus()
  {
    // resultCode 0 maps to RESULT_SUCCESS. Any other value maps to RESULT_CANCELED.
    if (resultCode == 0) {
      return Status.RESULT_SUCCESS;
    }
    return Status.RESULT_CANCELED;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // Ids 1 to 3 match the cases SignInResponseCreator reads; a null resultData is left out of the
    // parcel.
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, version);
    SafeParcelWriter.writeInt(parcel, 2, resultCode);
    SafeParcelWriter.writeParcelable(parcel, 3, resultData, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
