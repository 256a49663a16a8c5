/*
 * Certificate that wraps a received buffer and returns that same array from getBytes, with no
 * copy.
 */
package app.connection;

import java.util.Arrays;

final class StoredCertificate extends HashedCertificate {

    private final byte[] bytes;

    StoredCertificate(byte[] buffer) {
        // the hash covers only the first 25 bytes
        super(Arrays.copyOfRange(buffer, 0, 25));
        this.bytes = buffer;
    }

    @Override
    final byte[] getBytes() {
        return bytes;
    }
}
