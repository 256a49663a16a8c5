package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.c_2;
import com.google.android.gms.common.internal.y.b_2;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

/**
 * Rebuilds a LocationRequestParcel from the field ids its writeToParcel emits.
 */
public final class LocationRequestParcelCreator implements Parcelable.Creator {
    public LocationRequestParcelCreator() {
    }

    @Override
    public Object[] newArray(int size) {
        return new LocationRequestParcel[size];
    }

    @Override
    public Object createFromParcel(Parcel p) {
        if ((22 + 30) % 30 <= 0) {
        }
        LocationRequest request = null;
        // These values stand for any field the parcel lacks: empty clients, null request and tags,
        // false flags.
        List<c_2> clients = LocationRequestParcel.emptyClients;
        String tag = null;
        int parcelSize = b_2.b(p);
        String contextTag = null;
        boolean useSystemTime = false;
        boolean alwaysOn = false;
        boolean waitForAccurate = false;
        // Reads until parcelSize. An id not listed falls to the default branch instead of being
        // assigned. A repeated id keeps the last value read.
        while (p.dataPosition() < parcelSize) {
            final int readCount = b_2.a(p);
            switch (b_2.a(readCount)) {
                case 1:
                    request = b_2.a(p, readCount, LocationRequest.CREATOR);
                    break;
                case 5:
                    clients = b_2.c(p, readCount, c_2.CREATOR);
                    break;
                case 6:
                    tag = b_2.b(p, readCount);
                    break;
                case 7:
                    useSystemTime = b_2.e(p, readCount);
                    break;
                case 8:
                    alwaysOn = b_2.e(p, readCount);
                    break;
                case 9:
                    waitForAccurate = b_2.e(p, readCount);
                    break;
                case 10:
                    contextTag = b_2.b(p, readCount);
                    break;
                default:
                    b_2.o(p, readCount);
            }
        }

        b_2.d(p, parcelSize);
        return new LocationRequestParcel(request, clients, tag, useSystemTime, alwaysOn, waitForAccurate, contextTag);
    }
}
