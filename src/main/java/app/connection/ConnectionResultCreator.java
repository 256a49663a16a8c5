/*
 * Rebuilds a ConnectionResult from a SafeParcel-encoded Parcel by reading tagged fields until the
 * object's end and matching each by id. Ids 1 and 2 hold ints, 3 a PendingIntent and 4 a string.
 * Any other id is skipped, and fields that are absent keep 0 or null.
 */
package app.connection;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object ends, and the loop reads up
        // to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int firstValue = 0;
        PendingIntent pendingIntent = null;
        String text = null;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                secondValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            } else if (fieldId != 4) {
                // Skipping moves past the field's payload, so the fields after it still decode.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                text = SafeParcelReader.createString(parcel, header);
            }
        }
        // Fails if reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The values are passed as ids 1, 2, 3, 4.
        return new ConnectionResult(firstValue, secondValue, pendingIntent, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionResult[size];
    }
}
