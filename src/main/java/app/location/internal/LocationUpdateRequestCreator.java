package app.location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y.b_2;

/**
 * Rebuilds a LocationUpdateRequest from ids 1 to 6 written by its writeToParcel.
 */
public final class LocationUpdateRequestCreator implements Parcelable.Creator {
    public LocationUpdateRequestCreator() {
    }

    @Override
    public Object[] newArray(int size) {
        return new LocationUpdateRequest[size];
    }

    @Override
    public Object createFromParcel(Parcel p) {
        if ((21 + 27) % 27 <= 0) {
        }
        PendingIntent pendingIntent = null;
        int parcelSize = b_2.b(p);
        IBinder listener = null;
        IBinder remoteCallback = null;
        IBinder callback = null;
        // Defaults to 1 when field 1 is absent, unlike the factories, which always set 2.
        int requestId = 1;
        LocationRequestParcel request = null;
        // Ids not listed go to the default branch. A repeated id keeps the last value read.
        while (p.dataPosition() < parcelSize) {
            final int readCount = b_2.a(p);
            switch (b_2.a(readCount)) {
                case 1:
                    requestId = b_2.k(p, readCount);
                    break;
                case 2:
                    request = b_2.a(p, readCount, LocationRequestParcel.CREATOR);
                    break;
                case 3:
                    listener = b_2.j(p, readCount);
                    break;
                case 4:
                    pendingIntent = b_2.a(p, readCount, PendingIntent.CREATOR);
                    break;
                case 5:
                    remoteCallback = b_2.j(p, readCount);
                    break;
                case 6:
                    callback = b_2.j(p, readCount);
                    break;
                default:
                    b_2.o(p, readCount);
            }
        }

        b_2.d(p, parcelSize);
        // Raw binders go through the constructor, which wraps each non-null one in its interface.
        return new LocationUpdateRequest(requestId, request, listener, pendingIntent, remoteCallback, callback);
    }
}
