package app.analytics;

import java.util.Comparator;

final class ByteStringComparator implements Comparator {

    @Override
    public final int compare(final Object o1, final Object o2) {
        final ByteString bytes1 = (ByteString) o1;
        final ByteString bytes2 = (ByteString) o2;

        // The casts require iterator() to return a ByteIterator, which provides
        // nextByte.
        final ByteIterator iterator1 = (ByteIterator) bytes1.iterator();
        final ByteIterator iterator2 = (ByteIterator) bytes2.iterator();

        // Compares byte by byte as unsigned values; on a common prefix the shorter one comes first.
        while (iterator1.hasNext() && iterator2.hasNext()) {
            final int byteDiff = Integer.compare(
                    ByteString.unsignedByte(iterator1.nextByte()),
                    ByteString.unsignedByte(iterator2.nextByte())
            );
            if (byteDiff != 0) {
                return byteDiff;
            }
        }

        // Example: {0x01} sorts before {0x80}, and {0x01} before {0x01, 0x00}.
        return Integer.compare(bytes1.size(), bytes2.size());
    }

}
