package app.location.internal;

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
        int i = com.google.android.gms.common.internal.y.b_2.b(parcel);
        // Defaults to 1 when field 1 is absent from the parcel.
        int j = 1;
        LocationEnvelope locationenvelope = null;
        IBinder ibinder = null;
        IBinder ibinder1 = null;
        while(parcel.dataPosition() < i) 
        {
            int k = com.google.android.gms.common.internal.y.b_2.a(parcel);
            switch(com.google.android.gms.common.internal.y.b_2.a(k))
            {
            case 1:
                j = com.google.android.gms.common.internal.y.b_2.k(parcel, k);
                break;

            case 2:
                locationenvelope = com.google.android.gms.common.internal.y.b_2.a(parcel, k, LocationEnvelope.CREATOR);
                break;

            case 3:
                ibinder = com.google.android.gms.common.internal.y.b_2.j(parcel, k);
                break;

            case 4:
                ibinder1 = com.google.android.gms.common.internal.y.b_2.j(parcel, k);
                break;

            default:
                // Unknown field ids are skipped so newer fields do not break reading.
                com.google.android.gms.common.internal.y.b_2.o(parcel, k);
                break;
            }
        }
        // Fails if reading did not stop at the object's recorded end.
        com.google.android.gms.common.internal.y.b_2.d(parcel, i);
        return new LocationRequestUpdate(j, locationenvelope, ibinder, ibinder1);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new LocationRequestUpdate[i];
    }
}
