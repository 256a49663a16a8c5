/*
 * Carries a device-orientation request through a parcel as an empty safe-parcel object. Writing
 * emits just an object header, and reading skips every field the header encloses. All instances
 * are equal and share one hash code, since there is no state to compare.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A device-orientation request with default settings; it carries no fields.
 */
public final class DeviceOrientationRequest extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<DeviceOrientationRequest> CREATOR = new Parcelable.Creator<DeviceOrientationRequest>()
    {
        @Override
        public DeviceOrientationRequest createFromParcel(Parcel parcel)
        {
            // end is the parcel position where the object's fields stop. Every field before it is
            // skipped, so a sender that writes extra fields still reads back as a default request.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while(parcel.dataPosition() < end)
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new DeviceOrientationRequest();
        }

        @Override
        public DeviceOrientationRequest[] newArray(int size)
        {
            return new DeviceOrientationRequest[size];
        }
    };

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof DeviceOrientationRequest;
    }

    @Override
    public int hashCode()
    {
        return DeviceOrientationRequest.class.hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
