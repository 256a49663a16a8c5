package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Rebuilds a StatusResult from the fields written by its writeToParcel.
 */
public final class StatusResultCreator
    implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = com.google.android.gms.common.internal.y.b_2.b(parcel);
        // Stays null when field 1 is absent, giving a result with a null status.
        Status status = null;
        while(parcel.dataPosition() < i) 
        {
            int j = com.google.android.gms.common.internal.y.b_2.a(parcel);
            switch(com.google.android.gms.common.internal.y.b_2.a(j))
            {
            case 1:
                status = com.google.android.gms.common.internal.y.b_2.a(parcel, j, Status.CREATOR);
                break;

            default:
                // Unknown field ids are skipped, so extra fields from another writer do not break
                // reading.
                com.google.android.gms.common.internal.y.b_2.o(parcel, j);
                break;
            }
        }
        // Checks that reading ended exactly at the recorded end of the object.
        com.google.android.gms.common.internal.y.b_2.d(parcel, i);
        return new StatusResult(status);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new StatusResult[i];
    }
}
