/*
 * Rebuilds a ResolveResponse from a SafeParcel-encoded Parcel by validating the object header,
 * then reading tagged fields until the end offset it returns. Field 1 is the int version code,
 * field 2 a ConnectionResult and field 3 a zav; any other field id is skipped. Fields absent from
 * the parcel keep their defaults of 0 and null.
 */
package auth.api.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveResponseCreator implements Parcelable.Creator {

    /**
     * Method is used to create object
     * Retrieve data
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ConnectionResult connectionResult = null;
        zav accountResponse = null;

        while (parcel.dataPosition() < end) {

            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {

                case 1: {

                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {

                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                }
                case 3: {
                    accountResponse = SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        // Fails if the read position does not land exactly on end, so a field that overran its
        // declared length is not silently accepted.
        SafeParcelReader.ensureAtEnd(parcel, end);

        return new ResolveResponse(versionCode, connectionResult, accountResponse);
    }

    /**
     * Method is used to create array using passed size
     */
    @Override
    public final Object[] newArray(int size) {
        return new ResolveResponse[size];
    }
}
