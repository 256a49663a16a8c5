package auth.api.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.connection.ConnectionResult;
import com.google.android.gms.common.internal.v;
import com.google.android.gms.common.internal.y.b_2;

/**
 * Rebuilds a ResolveResponse from a parcel and creates arrays of it for the Parcelable machinery.
 */
public final class ResponseCreator implements Parcelable.Creator {

    /**
     * Method is used to create object
     * Retrieve data
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {

        if ((22 + 11) % 11 <= 0) {
        }

        int end = b_2.b(parcel);
        // A field absent from the parcel keeps its default here: version 0 and a null result or
        // account response.
        int versionCode = 0;
        ConnectionResult connectionResult = null;
        v accountResponse = null;

        // Fields are read by id until the end offset, so their order in the parcel does not
        // matter.
        while (parcel.dataPosition() < end) {

            int header = b_2.a(parcel);
            switch (b_2.a(header)) {

                case 1: {

                    versionCode = b_2.k(parcel, header);
                    break;
                }
                case 2: {

                    connectionResult = b_2.a(parcel, header, ConnectionResult.CREATOR);
                    break;
                }
                case 3: {
                    accountResponse = b_2.a(parcel, header, v.CREATOR);
                    break;
                }
                // Any id other than 1, 2 or 3 takes this branch and sets no field.
                default: {
                    b_2.o(parcel, header);
                    break;
                }
            }
        }
        b_2.d(parcel, end);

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
