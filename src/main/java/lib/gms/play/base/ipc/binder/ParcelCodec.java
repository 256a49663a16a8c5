package lib.gms.play.base.ipc.binder;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel helpers for binder calls: a parcelable goes behind a 0/1 presence flag, an interface as
 * its binder.
 */
public final class ParcelCodec
{
    private ParcelCodec()
    {
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator)
    {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value)
    {
        if(value == null)
        {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    public static void writeStrongBinder(Parcel parcel, IInterface value)
    {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeBoolean(Parcel parcel, boolean value)
    {
        parcel.writeInt(value ? 1 : 0);
    }
}
