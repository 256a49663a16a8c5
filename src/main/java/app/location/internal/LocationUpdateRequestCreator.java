/*
 * Reads a LocationUpdateRequest back from a safe-parcel. It loops over field headers up to the
 * object's end and keeps the defaults for any field not present. Binders are passed raw to the
 * LocationUpdateRequest constructor, which converts them into listener, callback and
 * status-callback interfaces.
 */
package app.location.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;



public final class LocationUpdateRequestCreator implements Parcelable.Creator {
    public LocationUpdateRequestCreator() {
    }

    @Override
    public Object[] newArray(int size) {
        return new LocationUpdateRequest[size];
    }

    @Override
    public Object createFromParcel(Parcel p) {
        PendingIntent pendingIntent = null;
        int parcelSize = SafeParcelReader.validateObjectHeader(p);
        IBinder listener = null;
        IBinder remoteCallback = null;
        IBinder callback = null;
        // The request id defaults to 1. Since writeToParcel always writes field 1, this default
        // applies only to parcels that leave it out.
        int requestId = 1;
        LocationRequestParcel request = null;
        while (p.dataPosition() < parcelSize) {
            final int header = SafeParcelReader.readHeader(p);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    requestId = SafeParcelReader.readInt(p, header);
                    break;
                case 2:
                    // The nested LocationRequestParcel is read through its own CREATOR, which
                    // validates its own header and length.
                    request = SafeParcelReader.createParcelable(p, header, LocationRequestParcel.CREATOR);
                    break;
                case 3:
                    listener = SafeParcelReader.readIBinder(p, header);
                    break;
                case 4:
                    pendingIntent = SafeParcelReader.createParcelable(p, header, PendingIntent.CREATOR);
                    break;
                case 5:
                    remoteCallback = SafeParcelReader.readIBinder(p, header);
                    break;
                case 6:
                    callback = SafeParcelReader.readIBinder(p, header);
                    break;
                default:
                    // Unknown ids are skipped by their declared length, so the loop stays aligned
                    // on the next header.
                    SafeParcelReader.skipUnknownField(p, header);
            }
        }

        // This throws unless the read position ends exactly at the declared object end.
        SafeParcelReader.ensureAtEnd(p, parcelSize);
        return new LocationUpdateRequest(requestId, request, listener, pendingIntent, remoteCallback, callback);
    }
}
