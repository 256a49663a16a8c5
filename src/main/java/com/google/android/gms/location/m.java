package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A device-orientation request with default settings; it carries no fields.
 */
public final class m extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<m> CREATOR = new Parcelable.Creator<m>()
    {
        @Override
        public m createFromParcel(Parcel parcel)
        {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while(parcel.dataPosition() < end)
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new m();
        }

        @Override
        public m[] newArray(int size)
        {
            return new m[size];
        }
    };

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof m;
    }

    @Override
    public int hashCode()
    {
        return m.class.hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
