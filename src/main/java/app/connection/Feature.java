/*
 * Carries a parcelable name and version pair. getVersion gives the effective version, taking
 * legacyVersion when version is -1. equals, hashCode, toString and writeToParcel all go through
 * getVersion, so features whose raw fields differ but whose effective versions match count as
 * equal.
 */
package app.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A named feature with a version. A version of -1 falls back to the legacy int version.
 */
public class Feature extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new FeatureCreator();

    private final String name;
    @Deprecated
    private final int legacyVersion;
    private final long version;

    public Feature(String name, int legacyVersion, long version) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public long getVersion() {
        // For example, ("x", 3, -1) gives 3 and ("x", 3, 7) gives 7, with the int legacy value
        // widened to long.
        return this.version == -1L ? legacyVersion : version;
    }

    @Override
    public boolean equals(Object feature) {
        if (feature instanceof Feature) {
            Feature compare = (Feature) feature;
            // Names match when both are null or both are equal. For example, ("a", 5, -1) equals
            // ("a", 0, 5), since both have effective version 5.
            if ((getName() != null && getName().equals(compare.getName()) || getName() == null && compare
                    .getName() == null) && getVersion() == compare.getVersion()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same effective values that equals compares, so equal features hash alike.
        return Objects.hashCode(new Object[]{getName(), Long.valueOf(getVersion())});
    }

    @Override
    public String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        String name = getName();
        helper.add(DecryptString.decryptString("68e48f8d202b1b68951e329fb22e16fd"), name);
        Long version = getVersion();
        helper.add(DecryptString.decryptString("16170cb4ea14ec4e802af51349d3c477"), version);
        return helper.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int objectHeader = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, getName(), false);
        // Field 2 keeps the raw legacy value, while field 3 holds the resolved version, so a -1
        // version goes out as the legacy value.
        SafeParcelWriter.writeInt(out, 2, this.legacyVersion);
        SafeParcelWriter.writeLong(out, 3, getVersion());
        SafeParcelWriter.finishObjectHeader(out, objectHeader);
    }
}
