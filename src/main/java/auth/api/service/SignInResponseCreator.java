/*
 * Rebuilds a SignInResponse from a SafeParcel by reading tagged fields up to the object's end
 * offset.
 */
package auth.api.service;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResponseCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Absent fields keep these defaults. For example, a parcel holding only a version reads as
    // result code 0, which getStatus reports as success, with a null Intent.
    int resultCode = 0;
    Intent intent = null;
    int version = 0;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
        case 1:
          version = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          resultCode = SafeParcelReader.readInt(parcel, header);
          break;
        case 3:
          intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
          break;
        // Unknown ids are skipped, so a writer that adds fields does not break this reader.
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws if the read position did not land exactly on the declared end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new SignInResponse(version, resultCode, intent);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new SignInResponse[size];
  }
}
