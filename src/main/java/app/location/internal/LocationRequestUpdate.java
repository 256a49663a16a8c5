package app.location.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.decryptstringmanager.DecryptString;

/**
 * Parcelable request carrying an operation, an envelope and two binders for a device-orientation
 * listener and a status callback.
 */
public final class LocationRequestUpdate extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
{
    public static final Parcelable.Creator<LocationRequestUpdate> CREATOR = new LocationRequestUpdateCreator();
    private StatusCallback callback;
    private int operation;
    private LocationEnvelope request;
    private com.google.android.gms.location.IDeviceOrientationListener listener;

    LocationRequestUpdate(int i, LocationEnvelope locationenvelope, IBinder ibinder, IBinder ibinder1)
    {
        operation = i;
        request = locationenvelope;
        // A null binder leaves the field null. writeToParcel then writes a null binder, so null
        // survives a round trip.
        listener = ibinder != null ? com.google.android.gms.location.DeviceOrientationListenerStub.asInterface(ibinder) : null;
        if(ibinder1 != null)
        {
            IInterface iinterface = ibinder1.queryLocalInterface(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb272e8631e6e9f9b2c011c945f2272efce30c82b4407de115c3de53b7c17b67e86ac79fa4c56263eab881c9f67bc16027f6127119e4c4e01e8dad3581e533c01848"));
            // The descriptor matches StatusCallbackStub, so an in-process callback is used
            // directly. Otherwise it goes through StatusCallbackProxy.
            if(iinterface instanceof StatusCallback)
                callback = (StatusCallback)iinterface;
            else
                callback = new StatusCallbackProxy(ibinder1);
        } else
        {
            callback = null;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        int j = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 4 must match the cases in LocationRequestUpdateCreator.
        SafeParcelWriter.writeInt(parcel, 1, operation);
        SafeParcelWriter.writeParcelable(parcel, 2, request, i, false);
        IBinder binder;
        IBinder ibinder;
        if(listener == null)
            binder = null;
        else
            binder = listener.asBinder();
        SafeParcelWriter.writeIBinder(parcel, 3, binder, false);
        if(callback == null)
            ibinder = null;
        else
            ibinder = callback.asBinder();
        SafeParcelWriter.writeIBinder(parcel, 4, ibinder, false);
        SafeParcelWriter.finishObjectHeader(parcel, j);
    }

}
