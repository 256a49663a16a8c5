package app.location.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Rebuilds a LocationEnvelope. Fields that are missing fall back to the shared empty defaults
 * rather than null, except the tag.
 */
public final class LocationEnvelopeCreator
    implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        com.google.android.gms.location.DeviceOrientationRequest request = LocationEnvelope.DEFAULT_REQUEST;
        List<com.google.android.gms.common.internal.ClientIdentity> list = LocationEnvelope.EMPTY_CLIENTS;
        String s = null;
        while(parcel.dataPosition() < i) 
        {
            int j = SafeParcelReader.readHeader(parcel);
            // Case ids must stay in step with LocationEnvelope.writeToParcel.
            switch(SafeParcelReader.getFieldId(j))
            {
            case 1:
                request = SafeParcelReader.createParcelable(parcel, j, com.google.android.gms.location.DeviceOrientationRequest.CREATOR);
                break;

            case 2:
                list = SafeParcelReader.createTypedList(parcel, j, com.google.android.gms.common.internal.ClientIdentity.CREATOR);
                break;

            case 3:
                s = SafeParcelReader.createString(parcel, j);
                break;

            default:
                // Unknown field ids are skipped rather than rejected.
                SafeParcelReader.skipUnknownField(parcel, j);
                break;
            }
        }
        // Fails if the loop did not end at the object's recorded end.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new LocationEnvelope(request, list, s);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new LocationEnvelope[i];
    }
}
