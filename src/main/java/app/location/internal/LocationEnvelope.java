/*
 * Serializes a device-orientation request, a client-identity list and a tag as a safe-parcel
 * object under field ids 1, 2 and 3. LocationEnvelopeCreator reads the same ids back, and
 * LocationRequestUpdate embeds an envelope as its field 2.
 */
package app.location.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

/**
 * Parcelable holding a device-orientation request, a client list and a tag. Equality compares all
 * three.
 */
public final class LocationEnvelope extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
{
    /**
     * The Parcelable framework looks this up by name, so it must stay a public static field called
     * CREATOR.
     */
    public static final Parcelable.Creator<LocationEnvelope> CREATOR = new LocationEnvelopeCreator();
    /**
     * Used by the creator when field 2 is absent from a parcel.
     */
    static final List<com.google.android.gms.common.internal.ClientIdentity> EMPTY_CLIENTS = Collections.emptyList();
    /**
     * Used when field 1 is absent; the same instance is shared by every envelope decoded without a
     * request.
     */
    static final com.google.android.gms.location.DeviceOrientationRequest DEFAULT_REQUEST = new com.google.android.gms.location.DeviceOrientationRequest();
    private com.google.android.gms.location.DeviceOrientationRequest request;
    private List<com.google.android.gms.common.internal.ClientIdentity> clients;
    private String tag;

    LocationEnvelope(com.google.android.gms.location.DeviceOrientationRequest request, List<com.google.android.gms.common.internal.ClientIdentity> clients, String tag)
    {
        this.request = request;
        this.clients = clients;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(!(obj instanceof LocationEnvelope))
            return false;
        else
        {
            LocationEnvelope locationenvelope = (LocationEnvelope)obj;
            // Objects.equal treats two nulls as equal, so envelopes with null tags compare by
            // request and clients alone; instanceof already rejected null.
            return com.google.android.gms.common.internal.Objects.equal(request, locationenvelope.request) && com.google.android.gms.common.internal.Objects.equal(clients, locationenvelope.clients) && com.google.android.gms.common.internal.Objects.equal(tag, locationenvelope.tag);
        }
    }

    @Override
    public final int hashCode()
    {
        // Hashes the request alone. Equal envelopes have equal requests, so this stays
        // consistent with equals.
        return request.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With the trailing false, a null value writes no field at all, so the creator falls back
        // to its default for that id.
        SafeParcelWriter.writeParcelable(parcel, 1, request, flags, false);
        SafeParcelWriter.writeTypedList(parcel, 2, clients, false);
        SafeParcelWriter.writeString(parcel, 3, tag, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

}
