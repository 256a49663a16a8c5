package com.google.android.gms.common.internal.y;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes numbered fields under their short names, through the served SafeParcelWriter.
 */
public final class c_2 {

    private c_2() {
    }

    /** Begins an object and gives the position that a(parcel, position) finishes. */
    public static int a(Parcel parcel) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void a(Parcel parcel, int position) {
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }

    public static void a(Parcel parcel, int id, boolean value) {
        SafeParcelWriter.writeBoolean(parcel, id, value);
    }

    public static void a(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void a(Parcel parcel, int id, IBinder value, boolean writeNull) {
        SafeParcelWriter.writeIBinder(parcel, id, value, writeNull);
    }
}
