/*
 * Rebuilds an AuthRequest from a SafeParcel by reading tagged fields until the object's end
 * offset.
 */
package auth.api.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;

public final class AuthRequestCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Fields missing from the parcel keep these defaults, so an empty object yields version 0 with
    // a null request.
    int version = 0;
    zat request = null;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
        case 1:
          version = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          request = SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
          break;
        // Unknown ids are skipped rather than rejected, so a writer that adds fields does not
        // break this reader.
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
    }
    // Throws if reading did not stop exactly at the declared end, which catches a malformed
    // length.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new AuthRequest(version, request);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new AuthRequest[size];
  }
}
