package app.location.internal;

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
        int i = com.google.android.gms.common.internal.y.b_2.b(parcel);
        com.google.android.gms.location.m availability = LocationEnvelope.EMPTY_AVAILABILITY;
        List<com.google.android.gms.common.internal.c_2> list = LocationEnvelope.EMPTY_CLIENTS;
        String s = null;
        while(parcel.dataPosition() < i) 
        {
            int j = com.google.android.gms.common.internal.y.b_2.a(parcel);
            // Case ids must stay in step with LocationEnvelope.writeToParcel.
            switch(com.google.android.gms.common.internal.y.b_2.a(j))
            {
            case 1:
                availability = com.google.android.gms.common.internal.y.b_2.a(parcel, j, com.google.android.gms.location.m.CREATOR);
                break;

            case 2:
                list = com.google.android.gms.common.internal.y.b_2.c(parcel, j, com.google.android.gms.common.internal.c_2.CREATOR);
                break;

            case 3:
                s = com.google.android.gms.common.internal.y.b_2.b(parcel, j);
                break;

            default:
                // Unknown field ids are skipped rather than rejected.
                com.google.android.gms.common.internal.y.b_2.o(parcel, j);
                break;
            }
        }
        // Fails if the loop did not end at the object's recorded end.
        com.google.android.gms.common.internal.y.b_2.d(parcel, i);
        return new LocationEnvelope(availability, list, s);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new LocationEnvelope[i];
    }
}
