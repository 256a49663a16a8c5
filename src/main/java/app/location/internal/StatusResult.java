/*
 * Wraps a Status as the result delivered to StatusCallback.onResult, parceling it as safe-parcel
 * field 1, which StatusResultCreator reads back.
 */
package app.location.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
    implements com.google.android.gms.common.api.Result
{
    public static final Parcelable.Creator<StatusResult> CREATOR;
    private final Status status;

    static
    {
        CREATOR = new StatusResultCreator();
    }

    public StatusResult(Status status)
    {
        this.status = status;
    }

    @Override
    public final Status getStatus()
    {
        return status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null status writes no field, and the creator then leaves status
        // null.
        SafeParcelWriter.writeParcelable(parcel, 1, getStatus(), flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

}
