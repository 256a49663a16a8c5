/*
 * Decodes a LocationRequestUpdate by reading safe-parcel fields up to the object's end: 1 is the
 * operation, 2 the envelope, 3 and 4 the listener and status-callback binders, and unknown ids are
 * skipped.
 */
package app.location.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequestUpdateCreator
    implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults mean a parcel carrying only an envelope yields operation 1 with no listener or
        // callback.
        int operation = 1;
        LocationEnvelope request = null;
        IBinder listener = null;
        IBinder callback = null;
        while(parcel.dataPosition() < end) 
        {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header))
            {
            case 1:
                operation = SafeParcelReader.readInt(parcel, header);
                break;

            case 2:
                request = SafeParcelReader.createParcelable(parcel, header, LocationEnvelope.CREATOR);
                break;

            case 3:
                listener = SafeParcelReader.readIBinder(parcel, header);
                break;

            case 4:
                callback = SafeParcelReader.readIBinder(parcel, header);
                break;

            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Passing raw binders lets the constructor resolve the callback to a local StatusCallback
        // or a proxy.
        return new LocationRequestUpdate(operation, request, listener, callback);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new LocationRequestUpdate[size];
    }
}
