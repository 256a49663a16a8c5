/*
 * Holds static zigzag decoders that map unsigned encodings back to signed values, and a factory
 * that wraps a byte range in a LimitedReader with its limit pushed to length.
 */
package app.analytics;

public abstract class ZigZagCodec {
    public static int decodeZigZag32(int value) {
        // For example, 3 gives -1 ^ 1 = -2, and 4 gives 0 ^ 2 = 2.
        return (-(value & 1)) ^ (value >>> 1);
    }

    public static long decodeZigZag64(long value) {
        return (-(value & 1)) ^ (value >>> 1);
    }

    static ZigZagCodec newInstance(byte[] bytes, int offset, int length, boolean immutable) {
        LimitedReader limitedReader = new LimitedReader(bytes, offset, length, immutable);
        try {
            limitedReader.pushLimit(length);
            return limitedReader;
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    ZigZagCodec() {
    }
}
