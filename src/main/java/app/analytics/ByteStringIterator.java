/*
 * Walks a ByteString from front to back, returning one byte per nextByte call.
 */
package app.analytics;

import java.util.NoSuchElementException;

final class ByteStringIterator extends ByteIterator {

    private final ByteString bytes;
    private int position = 0;
    /**
     * The size is captured once at construction and bounds every later call.
     */
    private final int count;

    ByteStringIterator(ByteString byteString) {
        this.bytes = byteString;
        this.count = byteString.size();
    }

    @Override
    public final byte nextByte() {
        int i = position;
        // Past the end this throws NoSuchElementException and leaves position unchanged.
        if (i >= count) {
            throw new NoSuchElementException();
        }
        position = i + 1;
        return bytes.internalByteAt(i);
    }

    @Override
    public final boolean hasNext() {
        return position < count;
    }

}
