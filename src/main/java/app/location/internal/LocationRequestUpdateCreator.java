package app.location.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a LocationRequestUpdate, passing the raw binders to its constructor for wrapping.
 */
public final class LocationRequestUpdateCreator
    implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults to 1 when field 1 is absent from the parcel.
        int j = 1;
        LocationEnvelope locationenvelope = null;
        IBinder ibinder = null;
        IBinder ibinder1 = null;
        while(parcel.dataPosition() < i) 
        {
            int k = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(k))
            {
            case 1:
                j = SafeParcelReader.readInt(parcel, k);
                break;

            case 2:
                locationenvelope = SafeParcelReader.createParcelable(parcel, k, LocationEnvelope.CREATOR);
                break;

            case 3:
                ibinder = SafeParcelReader.readIBinder(parcel, k);
                break;

            case 4:
                ibinder1 = SafeParcelReader.readIBinder(parcel, k);
                break;

            default:
                // Unknown field ids are skipped so newer fields do not break reading.
                SafeParcelReader.skipUnknownField(parcel, k);
                break;
            }
        }
        // Fails if reading did not stop at the object's recorded end.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new LocationRequestUpdate(j, locationenvelope, ibinder, ibinder1);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new LocationRequestUpdate[i];
    }
}
