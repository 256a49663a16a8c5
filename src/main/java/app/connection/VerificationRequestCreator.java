/*
 * Rebuilds a VerificationRequest from a parcel by reading tagged fields, in any order, until the
 * object's end. Ids match writeToParcel: 1 is the package name, 2 the certificate binder, and 3
 * and 4 the two flags.
 */
package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VerificationRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int p = SafeParcelReader.validateObjectHeader(parcel);
        String packageName = null;
        IBinder binder = null;
        boolean allowTestKeys = false;
        boolean allowAny = false;
        // p is the end offset from the header, and each field read moves the position forward.
        while (parcel.dataPosition() < p) {
            int n = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(n)) {
                case 1:
                    packageName = SafeParcelReader.createString(parcel, n);
                    break;
                case 2:
                    binder = SafeParcelReader.readIBinder(parcel, n);
                    break;
                case 3:
                    allowTestKeys = SafeParcelReader.readBoolean(parcel, n);
                    break;
                case 4:
                    allowAny = SafeParcelReader.readBoolean(parcel, n);
                    break;
                // Unknown ids are skipped, so a writer with extra fields still parses. Absent
                // fields keep their null or false defaults.
                default:
                    SafeParcelReader.skipUnknownField(parcel, n);
                    break;
            }
        }
        // Confirms that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, p);
        return new VerificationRequest(packageName, binder, allowTestKeys, allowAny);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VerificationRequest[size];
    }
}
