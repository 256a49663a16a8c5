/*
 * Rebuilds a LocationEnvelope from a safe-parcel object by walking field headers up to the
 * object's end offset, decoding ids 1 to 3 and skipping any other id, so field order does not
 * matter.
 */
package app.location.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class LocationEnvelopeCreator
    implements Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Starting from the defaults means a missing field leaves the shared default request, an
        // empty client list or a null tag.
        com.google.android.gms.location.DeviceOrientationRequest request = LocationEnvelope.DEFAULT_REQUEST;
        List<com.google.android.gms.common.internal.ClientIdentity> clients = LocationEnvelope.EMPTY_CLIENTS;
        String tag = null;
        while(parcel.dataPosition() < end) 
        {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header))
            {
            case 1:
                request = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.location.DeviceOrientationRequest.CREATOR);
                break;

            case 2:
                clients = SafeParcelReader.createTypedList(parcel, header, com.google.android.gms.common.internal.ClientIdentity.CREATOR);
                break;

            case 3:
                tag = SafeParcelReader.createString(parcel, header);
                break;

            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;
            }
        }
        // Throws if the read position does not land exactly on the end offset, which catches a
        // field whose declared size disagrees with what was consumed.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationEnvelope(request, clients, tag);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new LocationEnvelope[size];
    }
}
