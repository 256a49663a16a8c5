/*
 * Carries a device-orientation listener request across the binder. The constructor turns raw
 * binders into interfaces, and writeToParcel turns them back into binders under field ids 1 to 4,
 * the ids LocationRequestUpdateCreator reads.
 */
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
    /**
     * Null when no callback binder was given; writeToParcel then omits field 4.
     */
    private StatusCallback callback;
    /**
     * Supplied by the caller; removeAllListeners passes 2, and the creator uses 1 when field 1 is
     * missing.
     */
    private int operation;
    private LocationEnvelope request;
    private com.google.android.gms.location.IDeviceOrientationListener listener;

    LocationRequestUpdate(int operation, LocationEnvelope request, IBinder listenerBinder, IBinder callbackBinder)
    {
        this.operation = operation;
        this.request = request;
        // A null listener binder gives a null listener, which writeToParcel omits from field 3.
        listener = listenerBinder != null ? com.google.android.gms.location.DeviceOrientationListenerStub.asInterface(listenerBinder) : null;
        if(callbackBinder != null)
        {
            // queryLocalInterface returns an object only for a binder living in this process that
            // registered a matching descriptor; for a remote binder it returns null.
            IInterface iinterface = callbackBinder.queryLocalInterface(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb272e8631e6e9f9b2c011c945f2272efce30c82b4407de115c3de53b7c17b67e86ac79fa4c56263eab881c9f67bc16027f6127119e4c4e01e8dad3581e533c01848"));
            // The descriptor matches StatusCallbackStub, so an in-process callback is used
            // directly. Otherwise it goes through StatusCallbackProxy.
            if(iinterface instanceof StatusCallback)
                callback = (StatusCallback)iinterface;
            else
                callback = new StatusCallbackProxy(callbackBinder);
        } else
        {
            callback = null;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        int j = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, operation);
        SafeParcelWriter.writeParcelable(parcel, 2, request, i, false);
        SafeParcelWriter.writeIBinder(parcel, 3, listener == null ? null : listener.asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 4, callback == null ? null : callback.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, j);
    }

}
