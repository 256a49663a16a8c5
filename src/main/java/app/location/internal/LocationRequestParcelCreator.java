/*
 * Rebuilds a LocationRequestParcel from a safe-parcel. It reads field headers until the object's
 * end position and dispatches on each field id. The ids match those written by
 * LocationRequestParcel.writeToParcel. Any field missing from the parcel keeps the default set
 * before the loop.
 */
package app.location.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class LocationRequestParcelCreator implements Parcelable.Creator {
    public LocationRequestParcelCreator() {
    }

    @Override
    public Object[] newArray(int size) {
        return new LocationRequestParcel[size];
    }

    @Override
    public Object createFromParcel(Parcel p) {
        LocationRequest request = null;
        // When field 5 is absent, this uses the same shared empty list that fromRequest uses.
        List<ClientIdentity> clients = LocationRequestParcel.emptyClients;
        String tag = null;
        // Despite its name, this holds the end position (header start plus declared size), which
        // the loop compares against dataPosition.
        int parcelSize = SafeParcelReader.validateObjectHeader(p);
        String contextTag = null;
        boolean useSystemTime = false;
        boolean alwaysOn = false;
        boolean waitForAccurate = false;
        // Each pass reads one header and must consume exactly that field's bytes, so that the next
        // header lines up.
        while (p.dataPosition() < parcelSize) {
            final int header = SafeParcelReader.readHeader(p);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    request = SafeParcelReader.createParcelable(p, header, LocationRequest.CREATOR);
                    break;
                case 5:
                    clients = SafeParcelReader.createTypedList(p, header, ClientIdentity.CREATOR);
                    break;
                case 6:
                    tag = SafeParcelReader.createString(p, header);
                    break;
                case 7:
                    useSystemTime = SafeParcelReader.readBoolean(p, header);
                    break;
                case 8:
                    alwaysOn = SafeParcelReader.readBoolean(p, header);
                    break;
                case 9:
                    waitForAccurate = SafeParcelReader.readBoolean(p, header);
                    break;
                case 10:
                    contextTag = SafeParcelReader.createString(p, header);
                    break;
                // An unknown id is skipped by its declared length, so a parcel carrying extra
                // fields still reads correctly.
                default:
                    SafeParcelReader.skipUnknownField(p, header);
            }
        }

        // This throws if reading stopped anywhere other than the declared end, for example when a
        // field's length overran the object.
        SafeParcelReader.ensureAtEnd(p, parcelSize);
        return new LocationRequestParcel(request, clients, tag, useSystemTime, alwaysOn, waitForAccurate, contextTag);
    }
}
