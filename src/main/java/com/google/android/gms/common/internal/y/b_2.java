package com.google.android.gms.common.internal.y;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads the fields that c_2 writes, under their short names, through the served SafeParcelReader.
 */
public final class b_2 {

    private b_2() {
    }

    /** Validates the object header and gives the end position. */
    public static int b(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /** Reads the next field header. */
    public static int a(Parcel parcel) {
        return SafeParcelReader.readHeader(parcel);
    }

    /** The field id in a header. */
    public static int a(int header) {
        return SafeParcelReader.getFieldId(header);
    }

    public static String b(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static IBinder j(Parcel parcel, int header) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static boolean e(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static void o(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /** Checks that reading stopped at the end position. */
    public static void d(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
