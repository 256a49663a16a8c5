/*
 * Certificate whose bytes come from a subclass's computeBytes on demand and are cached behind a
 * weak reference. The constructor's bytes only feed the superclass hash and are not kept here.
 */
package app.connection;

import java.lang.ref.WeakReference;

abstract class CachedCertificate extends HashedCertificate {

    private static final WeakReference<byte[]> emptyRef = new WeakReference<>(null);

    private WeakReference<byte[]> cachedBytes;

    CachedCertificate(byte[] bytes) {
        super(bytes);
        // Starts from a shared reference to null, so the first getBytes call always computes.
        cachedBytes = emptyRef;
    }

    protected abstract byte[] computeBytes();

    @Override
    final byte[] getBytes() {
        // held weakly and recomputed once collected
        synchronized (this) {
            byte[] bytes = cachedBytes.get();
            if (bytes == null) {
                bytes = computeBytes();
                cachedBytes = new WeakReference<>(bytes);
            }
            return bytes;
        }
    }
}
