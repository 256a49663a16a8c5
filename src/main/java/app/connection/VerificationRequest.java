/*
 * Parcelable request that carries a package name, a certificate and two flags to the remote
 * certificate service. The sender builds it from a HashedCertificate. The receiver's creator
 * rebuilds it from a binder, fetching the bytes through that binder into a StoredCertificate.
 * writeToParcel numbers fields 1 to 4, matching the ids the creator reads.
 */
package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import app.encoding.IObjectWrapper;
import app.encoding.ObjectWrapper;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.internal.CertDataStub;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class VerificationRequest extends AbstractSafeParcelable {

    /**
     * Android uses this to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<VerificationRequest> CREATOR = new VerificationRequestCreator();
    private final String packageName;
    private final HashedCertificate certificate;
    private final boolean allowTestKeys;
    private final boolean allowAny;

    VerificationRequest(String packageName, IBinder binder, boolean allowTestKeys, boolean allowAny) {
        this.packageName = packageName;
        // This is null when the binder is null or yields no bytes.
        this.certificate = certificateFromBinder(binder);
        this.allowTestKeys = allowTestKeys;
        this.allowAny = allowAny;
    }

    VerificationRequest(String packageName, HashedCertificate certificate, boolean allowTestKeys, boolean allowAny) {
        this.packageName = packageName;
        this.certificate = certificate;
        this.allowTestKeys = allowTestKeys;
        this.allowAny = allowAny;
    }

    /**
     * Returns null instead of throwing when the binder is null, the remote call fails or no bytes
     * come back. The two failure paths log the same message, and only the exception path logs the
     * cause.
     */
    private static HashedCertificate certificateFromBinder(IBinder binder) {
        String errorMessage = DecryptString.decryptString("f6a979f9063357e247a848be8f5810bbbf67599fe6daf5d3039619d796d109c8");
        String tag = DecryptString.decryptString("24740f34b421cfb92f80b47f7ded9a3fe24fe1c7d205fc05531de79ce7c3b46b");
        if (binder == null) {
            return null;
        }
        byte[] bytes;
        try {
            IObjectWrapper wrapper = CertDataStub.asInterface(binder).getWrappedBytes();
            if (wrapper == null) {
                bytes = null;
            } else {
                bytes = (byte[]) ObjectWrapper.unwrap(wrapper);
            }
        } catch (RemoteException e) {
            Log.e(tag, errorMessage, e);
            return null;
        }
        if (bytes != null) {
            // StoredCertificate hashes only the leading 25 bytes and keeps the whole array.
            return new StoredCertificate(bytes);
        } else {
            Log.e(tag, errorMessage);
            return null;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position lets finishObjectHeader record the object's size, which the reader
        // uses to find its end.
        int p = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, packageName, false);
        HashedCertificate hashedCertificate = certificate;
        IBinder iBinder = null;
        // A missing certificate is logged and sent as a null binder, so the creator rebuilds a
        // request with a null certificate.
        if (hashedCertificate == null) {
            Log.w(DecryptString.decryptString("24740f34b421cfb92f80b47f7ded9a3fe24fe1c7d205fc05531de79ce7c3b46b"),
                    DecryptString.decryptString("c9df9dc2262f3bacb678497eae8d1dc057816be8f5ab19f71bc172afc2595f76"));
        } else {
            // The certificate travels as a live binder, so the receiver calls getWrappedBytes on
            // it remotely.
            iBinder = hashedCertificate.asBinder();
        }
        SafeParcelWriter.writeIBinder(parcel, 2, iBinder, false);
        SafeParcelWriter.writeBoolean(parcel, 3, allowTestKeys);
        SafeParcelWriter.writeBoolean(parcel, 4, allowAny);
        SafeParcelWriter.finishObjectHeader(parcel, p);
    }
}
