package app.analytics;

import java.util.Iterator;

/** An iterator over bytes that can hand them out unboxed. */
abstract class ByteIterator implements Iterator<Byte> {
  abstract byte nextByte();

  @Override
  public final Byte next() {
    return nextByte();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
