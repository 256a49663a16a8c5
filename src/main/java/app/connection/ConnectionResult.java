package app.connection;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Result of a connection attempt: an error code with an optional resolution intent
 * and an optional error detail.
 */
public final class ConnectionResult extends AbstractSafeParcelable {
    /**
     * Written to the parcel as field 1. Every public constructor sets it to 1.
     */
    private final int version;
    private final int errorCode;
    private final PendingIntent pendingIntent;
    private final String errorDetail;

    /**
     * Result with error code 0, which counts as success.
     */
    public static final ConnectionResult SUCCESS = new ConnectionResult(0);

    /**
     * Creates an instance of ConnectionResult with the given error code.
     * @param errorCode The error code for this ConnectionResult.
     */
    public ConnectionResult(int errorCode) {
        this(errorCode, null, null);
    }

    /**
     * Creates an instance of ConnectionResult with the given error code.
     *
     * @param errorCode The error code for this connection result.
     * @param pendingIntent An intent that can be used to resolve the error; may be null.
     */
    public ConnectionResult(int errorCode, PendingIntent pendingIntent) {
        this(errorCode, pendingIntent, null);
    }

    /**
     * Creates an instance of ConnectionResult with the given error code.
     *
     * @param errorCode The error code for this connection result.
     * @param pendingIntent An intent that can be used to resolve the error; may be null.
     * @param errorDetail An error message; may be null.
     */
    public ConnectionResult(int errorCode, PendingIntent pendingIntent, String errorDetail) {
        // Public callers cannot choose the version; it is fixed at 1.
        this(1, errorCode, pendingIntent, errorDetail);
    }

    /**
     * Creates an instance of ConnectionResult.
     *
     * @param version Internal version code for this connection result.
     * @param errorCode The error code for this connection result.
     * @param pendingIntent An intent that can be used to resolve the error; may be null.
     * @param errorDetail An error message; may be null.
     */
    ConnectionResult(int version, int errorCode, PendingIntent pendingIntent, String errorDetail) {
        this.version = version;
        this.errorCode = errorCode;
        this.pendingIntent = pendingIntent;
        this.errorDetail = errorDetail;
    }

    /**
     * Converts the error code to a readable string.
     */
    static String errorCodeToString(int errorCode) {
        // Codes 99 and 1500 are checked before the switches. Code 12, and any value outside -1 to
        // 21 other than those two, falls through to the default branch. That branch builds a fixed
        // prefix, the number, then a fixed suffix. For example, code 12 gives prefix + "12" +
        // suffix.
        if (errorCode != 99) {
            if (errorCode != 1500) {
                switch (errorCode) {
                    case -1:
                        return DecryptString.decryptString("3b22d439f47971921bb2a36f930ca041");
                    case 0:
                        return DecryptString.decryptString("29644b709bb233f1d695afe299c32cc9");
                    case 1:
                        return DecryptString.decryptString("ee46a90addedd8d72dd018f020ef2ca4");
                    case 2:
                        return DecryptString.decryptString(
                                "5e67c5ec26487e553b8f14f084e5ec1f150e075010ffe85672e80178134dc1ee");
                    case 3:
                        return DecryptString.decryptString(
                                "58e11689267905e9087e2aa374da157ffa9d83935febfae9dff89873085be7cc");
                    case 4:
                        return DecryptString.decryptString(
                                "2185c69bc8f0aa24c61938b3c4fb932cfa9d83935febfae9dff89873085be7cc");
                    case 5:
                        return DecryptString.decryptString("7e366ea9e2b8115bfa672b55ffa87644");
                    case 6:
                        return DecryptString.decryptString(
                                "ae6eb7c557e7152ec111f305a8ba70d6d59ac2e0720495452b908499ed48c3c4");
                    case 7:
                        return DecryptString.decryptString("dbddb4e43d2e9cdd00c9af8c82108404");
                    case 8:
                        return DecryptString.decryptString("f652e1ed0a9cec34d9ecbf6b1b841435");
                    case 9:
                        return DecryptString.decryptString("ad683852bf682845adcbc757a09084f9");
                    case 10:
                        return DecryptString.decryptString("0e4060538e49a2bc34c939b48bdbc7fd");
                    case 11:
                        return DecryptString.decryptString(
                                "fabd730f14175b16eddd4f9c00755d70af6ca98885737c3e06474c082712a6b3");
                    default:
                        switch (errorCode) {
                            case 13:
                                return DecryptString.decryptString("fb9ddcf82a05526960b564bf6638e80c");
                            case 14:
                                return DecryptString.decryptString("07d04adf058c981bec2c0892d792300d");
                            case 15:
                                return DecryptString.decryptString("b05bf4f4a9376cccb90347d835f3e904");
                            case 16:
                                return DecryptString.decryptString("2f6b6b63ed8866ac97a1331348fa80c2");
                            case 17:
                                return DecryptString.decryptString("6b291c7e6b19415abe59bea873d485f1");
                            case 18:
                                return DecryptString.decryptString(
                                        "968967035789f488883b0d5580797720fa9d83935febfae9dff89873085be7cc");
                            case 19:
                                return DecryptString.decryptString(
                                        "43afb9f46eee6d1d5525f658eed68630ad3261d16e56f9f5b0343c823cc71882");
                            case 20:
                                return DecryptString.decryptString(
                                        "211dc9cfaf97d730a7adf91cd4c237041e70fde4d3bef9ef3cf1e02514f269c1");
                            case 21:
                                return DecryptString.decryptString(
                                        "29f5062c485fadc90d4a069408acbd7a6122e305dde0eb6871128d054b3b6077");
                            default:
                                // 31 is only an initial capacity. A longer text still grows the
                                // builder.
                                StringBuilder sb = new StringBuilder(31);
                                sb.append(DecryptString
                                        .decryptString("a80560b663506811e25b97a4e16d191a41bb39178df8c79e22f46f9c5ee6e8cf"));
                                sb.append(errorCode);
                                sb.append(DecryptString.decryptString("e91f7ff30bcc992903b7f1cbca06cfb0"));
                                return sb.toString();
                        }
                }
            } else
                return DecryptString.decryptString("2fb46e43ec7e1a4d8ecec926f8620d3e8c1b9cd1b6139f5db4c94eee2d8399dd");
        }
        return DecryptString.decryptString("15652cfeb0f2691a79dddff7a2d985b5");
    }

    /**
     * Returns the error code for this connection result.
     */
    public final int getErrorCode() {
        return this.errorCode;
    }

    /**
     * @return An error message; may be null.
     */
    public final String getErrorDetail() {
        return this.errorDetail;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(object instanceof ConnectionResult))
            return false;
        else {
            ConnectionResult result = (ConnectionResult) object;
            // Compares the code, intent and detail but not the version, so two results that differ
            // only in version are equal.
            return this.errorCode == result.errorCode && Objects
                    .equal(this.pendingIntent, result.pendingIntent)
                    && Objects.equal(this.errorDetail, result.errorDetail);
        }
    }

    /**
     * Returns a PendingIntent that can be used to resolve the error; may be null.
     */
    public final PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    /**
     * Determines whether this result has a non-zero error code and a resolution intent.
     */
    public final boolean hasResolution() {
        // Code 0 never counts as resolvable, even when an intent is attached.
        return this.errorCode != 0 && this.pendingIntent != null;
    }

    /**
     * Determines whether this result represents a success.
     */
    public final boolean isSuccess() {
        // Only code 0 is success. A code of -1, and any other value, is a failure.
        return this.errorCode == 0;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal results have equal hash
        // codes.
        return Objects
                .hashCode(this.errorCode, this.pendingIntent, this.errorDetail);
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
        // The code is shown through errorCodeToString, so unknown codes still give a readable
        // entry.
        String errorCode = errorCodeToString(this.errorCode);
        toStringHelper.add(DecryptString.decryptString("8c755e7fa7c91135d6f5f5bd8ef9737c"), errorCode);
        PendingIntent pendingInstance = this.pendingIntent;
        toStringHelper.add(DecryptString.decryptString("72b1fa2a41a72213d8a4f941b4697b34"), pendingInstance);
        String errorDetail = this.errorDetail;
        toStringHelper.add(DecryptString.decryptString("573831d806cde80174e6be436ebb8bfc"), errorDetail);
        return toStringHelper.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field ids 1 to 4 form the parcel layout. Anything reading this type depends on these
        // numbers, so they must not be renumbered or reused.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        SafeParcelWriter.writeInt(dest, 2, getErrorCode());
        SafeParcelWriter.writeParcelable(dest, 3, getPendingIntent(), flags, false);
        SafeParcelWriter.writeString(dest, 4, getErrorDetail(), false);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }

    /**
     * Android's Parcelable contract finds the factory by this exact field name, so the field must
     * not be renamed.
     */
    public final static Parcelable.Creator<ConnectionResult> CREATOR = new ConnectionResultCreator();
}
