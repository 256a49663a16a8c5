/*
 * Holds a LocationRequest together with client identities, a tag, a context tag and three flags,
 * and writes them as a safe-parcel object under field ids 1 and 5 to 10.
 * LocationRequestParcelCreator reads the same ids back, so a change to an id or type here must be
 * made there as well. fromRequest builds an instance with the shared empty client list and default
 * values. equals compares every field, while hashCode uses only the request.
 */
package app.location.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

public final class LocationRequestParcel extends AbstractSafeParcelable {
    /**
     * This is assigned in the static block at the end of the class.
     */
    public static final Parcelable.Creator<LocationRequestParcel> CREATOR;
    /**
     * This shared immutable empty list is the default used both by fromRequest and by the creator
     * when field 5 is absent. Adding to it throws UnsupportedOperationException.
     */
    static final List<com.google.android.gms.common.internal.ClientIdentity> emptyClients
            = Collections.emptyList();
    private LocationRequest request;
    private List<com.google.android.gms.common.internal.ClientIdentity> clients;
    private String tag;
    private boolean useSystemTime;
    private boolean alwaysOn;
    private boolean waitForAccurate;
    private String contextTag;

    @Deprecated
    public static LocationRequestParcel fromRequest(LocationRequest request) {
        // Both tags are left null and all three flags false, so toString prints no tag parts and
        // writeToParcel omits both string fields.
        return new LocationRequestParcel(request, emptyClients, null, false,
                false, false, null);
    }

    LocationRequestParcel(LocationRequest request, List<com.google.android.gms.common.internal.ClientIdentity> clients, String tag,
                          boolean useSystemTime, boolean alwaysOn, boolean waitForAccurate, String contextTag) {
        this.request = request;
        this.clients = clients;
        this.tag = tag;
        this.useSystemTime = useSystemTime;
        this.alwaysOn = alwaysOn;
        this.waitForAccurate = waitForAccurate;
        this.contextTag = contextTag;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LocationRequestParcel)) {
            return false;
        } else {
            LocationRequestParcel other = (LocationRequestParcel) obj;
            // Objects.equal treats two nulls as equal, so parcels with missing tags or requests
            // can still compare equal.
            return Objects.equal(this.request, other.request)
                    && Objects.equal(this.clients, other.clients)
                    && Objects.equal(this.tag, other.tag)
                    && this.useSystemTime == other.useSystemTime
                    && this.alwaysOn == other.alwaysOn
                    && this.waitForAccurate == other.waitForAccurate
                    && Objects.equal(this.contextTag, other.contextTag);
        }
    }

    @Override
    public int hashCode() {
        // Only the request is hashed. This stays consistent with equals, because equal parcels
        // always have equal requests.
        return this.request.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // The request always comes first. The tag and context tag parts are added only when
        // non-null. useSystemTime, clients and alwaysOn are always added, and the last suffix
        // appears only when waitForAccurate is true.
        sb.append(this.request);
        if (this.tag != null) {
            sb.append(DecryptString.decryptString("649503dd1408ffa97ec8952303200a61"))
                    .append(this.tag);
        }

        if (this.contextTag != null) {
            sb.append(DecryptString.decryptString("135d3c8bf21a8689c03ebdc0ebd23408"))
                    .append(this.contextTag);
        }

        sb.append(DecryptString.decryptString("df200c1fabc40a58391fa4d58ac1b663"))
                .append(this.useSystemTime);
        sb.append(DecryptString.decryptString("40199d999a47d6a47aa2cc9b0de6b9c4"))
                .append(this.clients);
        sb.append(DecryptString.decryptString("923553f076ef5be948ca734131bb758e2f5a9385fc5b345eaff19635f18b99e1"))
                .append(this.alwaysOn);
        if (this.waitForAccurate) {
            sb.append(DecryptString.decryptString("6fa601c767a6a7372d973dc405edb751f3da0de419547e18491bb48e5b62443e"));
        }

        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader returns where the header starts, so finishObjectHeader can later
        // back-fill the total length once every field is written.
        final int position = SafeParcelWriter.beginObjectHeader(dest);
        // Field ids jump from 1 to 5, because ids 2 to 4 are never written here. Passing false
        // means a null request is omitted rather than written as an empty entry.
        SafeParcelWriter.writeParcelable(dest, 1, this.request, flags, false);
        SafeParcelWriter.writeTypedList(dest, 5, this.clients, false);
        // With writeNull false, a null tag writes nothing at all, and the reader keeps its null
        // default. The same holds for contextTag under id 10.
        SafeParcelWriter.writeString(dest, 6, this.tag, false);
        SafeParcelWriter.writeBoolean(dest, 7, this.useSystemTime);
        SafeParcelWriter.writeBoolean(dest, 8, this.alwaysOn);
        SafeParcelWriter.writeBoolean(dest, 9, this.waitForAccurate);
        SafeParcelWriter.writeString(dest, 10, this.contextTag, false);
        SafeParcelWriter.finishObjectHeader(dest, position);
    }

    static {
        // Setting CREATOR in the static initializer makes it available as soon as the class loads,
        // before any parcel is read.
        CREATOR = new LocationRequestParcelCreator();
    }
}
