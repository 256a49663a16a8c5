/*
 * Packs a location update registration into a safe-parcel. It carries a request id, an optional
 * LocationRequestParcel and PendingIntent, and up to three callbacks that travel as binders. The
 * constructor turns raw binders back into interfaces, and writeToParcel turns them into binders
 * again. That lets an instance come either from the factories or from
 * LocationUpdateRequestCreator. Both factories use request id 2, leave the request and
 * PendingIntent null, and set exactly one of listener or remoteCallback.
 */
package app.location.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;


/**
 * Parcelable request for location updates that carries listener, remote callback and
 * StatusCallback as binders, plus a PendingIntent.
 */
public final class LocationUpdateRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationUpdateRequest> CREATOR;
    private int requestId;
    private LocationRequestParcel request;
    private com.google.android.gms.location.ILocationListener listener;
    private PendingIntent pendingIntent;
    private com.google.android.gms.location.ILocationCallback remoteCallback;
    private StatusCallback callback;

    /**
     * listener must be non-null, because asBinder is called on it. callback may be null, in which
     * case no status binder is sent.
     */
    public static LocationUpdateRequest forListener(com.google.android.gms.location.ILocationListener listener, StatusCallback callback) {
        return new LocationUpdateRequest(2, null, listener.asBinder(), null, null,
                callback != null ? callback.asBinder() : null);
    }

    /**
     * remoteCallback must be non-null for the same reason. The listener slot stays empty.
     */
    public static LocationUpdateRequest forCallback(com.google.android.gms.location.ILocationCallback remoteCallback, StatusCallback callback) {
        return new LocationUpdateRequest(2, null, null, null,
                remoteCallback.asBinder(), callback != null ? callback.asBinder() : null);
    }

    LocationUpdateRequest(int requestId, LocationRequestParcel request, IBinder listener,
                          PendingIntent pendingIntent, IBinder remoteCallback, IBinder callback) {
        this.requestId = requestId;
        this.request = request;
        // A null binder stays null, and writeToParcel then omits field 3.
        this.listener = listener == null ? null : com.google.android.gms.location.LocationListenerStub.asInterface(listener);
        this.pendingIntent = pendingIntent;
        this.remoteCallback = remoteCallback == null ? null : com.google.android.gms.location.LocationCallbackStub.asInterface(remoteCallback);
        StatusCallback statusCallback = null;
        if (callback != null) {
            // Use the local interface when the binder lives in this process, otherwise wrap it in a proxy.
            IInterface statusCallbackInterface = callback.queryLocalInterface(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb272e8631e6e9f9b2c011c945f2272efce30c82b4407de115c3de53b7c17b67e86ac79fa4c56263eab881c9f67bc16027f6127119e4c4e01e8dad3581e533c01848"));
            // queryLocalInterface returns an interface only if one was registered under exactly
            // this descriptor. Any other result, including null, falls through to the proxy.
            statusCallback = (StatusCallback)(statusCallbackInterface instanceof StatusCallback ? statusCallbackInterface : new StatusCallbackProxy(callback));
        }

        this.callback = statusCallback;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final int position = SafeParcelWriter.beginObjectHeader(dest);
        // The request id is always written. The reader's default of 1 only applies when field 1 is
        // missing.
        SafeParcelWriter.writeInt(dest, 1, this.requestId);
        SafeParcelWriter.writeParcelable(dest, 2, this.request, flags, false);
        // Each interface is turned back into its binder. Null members are omitted because
        // writeNull is false.
        SafeParcelWriter.writeIBinder(dest, 3, this.listener == null ? null : this.listener.asBinder(), false);
        SafeParcelWriter.writeParcelable(dest, 4, this.pendingIntent, flags, false);
        SafeParcelWriter.writeIBinder(dest, 5, this.remoteCallback != null
                ? this.remoteCallback.asBinder()
                : null, false);
        SafeParcelWriter.writeIBinder(dest, 6, this.callback != null
                ? this.callback.asBinder()
                : null, false);
        SafeParcelWriter.finishObjectHeader(dest, position);
    }

    static {
        // The creator is set at class load, so a nested read through LocationUpdateRequestCreator
        // can find it.
        CREATOR = new LocationUpdateRequestCreator();
    }
}
