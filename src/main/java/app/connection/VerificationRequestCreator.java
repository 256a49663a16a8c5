package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.y.b_2;

public final class VerificationRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields absent from the parcel keep null or false.
        int p = b_2.b(parcel);
        String packageName = null;
        IBinder binder = null;
        boolean allowTestKeys = false;
        boolean allowAny = false;
        // The loop stops at the end position taken from the header. Ids other than 1 to 4 go to
        // the default branch.
        while (parcel.dataPosition() < p) {
            int n = b_2.a(parcel);
            switch (b_2.a(n)) {
                case 1:
                    packageName = b_2.b(parcel, n);
                    break;
                case 2:
                    binder = b_2.j(parcel, n);
                    break;
                case 3:
                    allowTestKeys = b_2.e(parcel, n);
                    break;
                case 4:
                    allowAny = b_2.e(parcel, n);
                    break;
                default:
                    b_2.o(parcel, n);
                    break;
            }
        }
        b_2.d(parcel, p);
        return new VerificationRequest(packageName, binder, allowTestKeys, allowAny);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VerificationRequest[size];
    }
}
