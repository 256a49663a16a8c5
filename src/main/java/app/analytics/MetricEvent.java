/*
 * Immutable parcelable value holding two longs, a boolean, three strings and a Bundle.
 * writeToParcel serializes it and CREATOR rebuilds it from a Parcel.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class MetricEvent extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MetricEvent> CREATOR;
    public final long time ;
    public final long sequence;
    public final boolean flag;
    public final String name;
    public final String origin ;
    public final String label ;
    public final Bundle extras ;
    static {
        CREATOR = new MetricEventCreator();
    }

    public MetricEvent(long time, long sequence, boolean flag, String name, String origin, String label, Bundle extras) {
        this.time = time;
        this.sequence = sequence;
        this.flag = flag;
        this.name = name;
        this.origin = origin;
        this.label = label;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field is written between beginObjectHeader and finishObjectHeader; the returned
        // token lets finish fill in the object's total size. Ids 1 to 7 identify the fields, so a
        // reader depends on each id staying bound to the same field.
        int parcelToken = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, this.time);
        SafeParcelWriter.writeLong(parcel, 2, this.sequence);
        SafeParcelWriter.writeBoolean(parcel, 3, this.flag);
        // With false, a null string is skipped rather than recorded, so a reader sees that field
        // as absent; the same applies to the Bundle below.
        SafeParcelWriter.writeString(parcel, 4, this.name, false);
        SafeParcelWriter.writeString(parcel, 5, this.origin, false);
        SafeParcelWriter.writeString(parcel, 6, this.label, false);
        SafeParcelWriter.writeBundle(parcel, 7, this.extras, false);
        SafeParcelWriter.finishObjectHeader(parcel, parcelToken);
    }
}
