package app.location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Parcelable result that carries only a Status.
 */
public final class StatusResult extends com.google.android.gms.common.internal.y.a_2
    implements com.google.android.gms.common.api.h
{
    public static final Parcelable.Creator<StatusResult> CREATOR;
    private final Status status;

    static
    {
        new StatusResult(Status.f);
        CREATOR = new StatusResultCreator();
    }

    public StatusResult(Status status1)
    {
        status = status1;
    }

    @Override
    public final Status c()
    {
        return status;
    }

    /**
     * Field 1 holds the status. StatusResultCreator reads it back under the same id.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        int j = com.google.android.gms.common.internal.y.c_2.a(parcel);
        com.google.android.gms.common.internal.y.c_2.a(parcel, 1, c(), i, false);
        com.google.android.gms.common.internal.y.c_2.a(parcel, j);
    }

}
