/*
 * Base certificate exposed over binder as cert data. It stores a hash of exactly 25 input bytes,
 * reports it through getHash and hashCode, and gives remote callers the full bytes from the
 * subclass's getBytes, wrapped. Equality checks the hash of any ICertData first, then unwraps its
 * bytes and compares them in full, so a local instance can match a remote one.
 */
package app.connection;

import android.os.RemoteException;
import android.util.Log;

import app.encoding.IObjectWrapper;
import app.encoding.ObjectWrapper;

import com.decryptstringmanager.DecryptString;
import com.google.android.gms.common.internal.ICertData;
import com.google.android.gms.common.internal.CertDataStub;
import com.google.android.gms.common.internal.Preconditions;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class HashedCertificate extends CertDataStub {

    private int hash;

    protected HashedCertificate(byte[] bytes) {
        super();
        // Any array not exactly 25 bytes long is rejected, and the hash is Arrays.hashCode of
        // these bytes.
        Preconditions.checkArgument(bytes.length == 25);
        this.hash = Arrays.hashCode(bytes);
    }

    @Override
    public final int getHash() {
        return hashCode();
    }

    @Override
    public final IObjectWrapper getWrappedBytes() {
        return ObjectWrapper.wrap(getBytes());
    }

    @Override
    public int hashCode() {
        return hash;
    }

    abstract byte[] getBytes();

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof ICertData) {
            try {
                ICertData other = (ICertData) o;
                // A hash mismatch returns early before fetching bytes over binder. Equal hashes
                // still need the full comparison below, since getBytes can return more than the 25
                // hashed bytes.
                if (other.getHash() != this.hashCode()) {
                    return false;
                }
                IObjectWrapper wrappedBytes = other.getWrappedBytes();
                if (wrappedBytes == null) {
                    return false;
                } else {
                    byte[] otherBytes = (byte[]) ObjectWrapper.unwrap(wrappedBytes);
                    return Arrays.equals(getBytes(), otherBytes);
                }
            } catch (RemoteException e) {
                Log.e(DecryptString.decryptString("24740f34b421cfb92f80b47f7ded9a3f3ca2da4151f0e27b971bf960f6a5dd45"),
                        DecryptString.decryptString("fafb91e3d619d8ba6e800ca934c6df37b31a54602147ae37026bd09cbef36b6c2ce1337d693cc4c8cce300aa974516dd"),
                        e);
                // A failed remote call counts as not equal.
                return false;
            }
        } else {
            return false;
        }
    }

    protected static byte[] stringToBytes(String s) {
        try {
            // The charset is expected to always be supported, so its absence is an AssertionError.
            return s.getBytes(DecryptString.decryptString("82107d0310af6850d6f37f2db6fba575"));
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
