/*
 * Abstract immutable byte sequence. Subclasses supply storage, slicing, range hashing and decoding
 * through the abstract methods, and the static factories copy caller bytes into an
 * ArrayByteString. Range arguments pass through checkRange before any copy. The hash is computed
 * once from partialHash and kept in a field. toString prints the identity hash, the size and an
 * escaped preview of the bytes.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;

/** Immutable sequence of bytes. */
public abstract class ByteString implements Serializable, Iterable<Byte> {
  /** Empty byteString. */
  public static final ByteString EMPTY = new ArrayByteString(Charsets.EMPTY_BYTE_ARRAY);

  ByteString() {}

  /** Returns the byte at {@code index}. */
  public abstract byte byteAt(int index);

  /** Encodes {@code text} into a new byte string. */
  public static ByteString copyFrom(String text) {
    // Always encodes as UTF-8, whatever the platform default charset is.
    return new ArrayByteString(text.getBytes(Charsets.UTF_8));
  }

  /** Copies {@code size} bytes of {@code bytes}, starting at {@code offset}. */
  public static ByteString copyFrom(byte[] bytes, int offset, int size) {
    // Passing offset + size as the end lets checkRange reject a negative size or a sum that
    // overflows int, since either makes end or the length negative.
    checkRange(offset, offset + size, bytes.length);
    return new ArrayByteString(copier.copyRange(bytes, offset, size));
  }

  /** Returns the byte as an unsigned value. */
  static int unsignedByte(byte b) {
    // Masking drops the sign extension, so (byte) -1 becomes 255 rather than -1.
    return b & 0xFF;
  }

  /**
   * Chosen once at class initialization from ClassProbe.isPresent(), after which copyFrom uses the
   * same copier on every call.
   */
  private static final RangeCopier copier = ClassProbe.isPresent()
      ? new ArrayRangeCopier()
      : new ByteRangeCopier();

  static {
    new ByteStringComparator();
  }

  public abstract int size();

  public abstract ByteString substring(int beginIndex, int endIndex);

  /** Returns {@code end - start}, or throws if the range does not fit in {@code size}. */
  static int checkRange(int start, int end, int size) {
    int length = end - start;
    // ORing the four values sets the sign bit if any one of them is negative, so a single test
    // catches every bad case. For example, start 2, end 5 and size 4 give size - end = -1, which
    // falls to the last branch.
    if ((start | end | length | size - end) < 0) {
      if (start < 0) {
        throw new IndexOutOfBoundsException(new StringBuilder(32)
            .append(DecryptString.decryptString("b0124516b20923b8db8b01c56838263b6cbc6c4609006dbbd6aca6528bae6525")).append(start).append(DecryptString.decryptString("298654f107ce11fca65ac37c72967dd5"))
            .toString());
      } else if (end < start) {
        throw new IndexOutOfBoundsException(new StringBuilder(66)
            .append(DecryptString.decryptString("c16c045730d8e5ad8c826eb0fc82b0d8531e1a78caffa5795bc75a24b612bd61a18d005907d6e8c35b3f5a6d768bc6a6")).append(start).append(DecryptString.decryptString("3282cb9fee8f2a655ec7589aaf5ca96f")).append(end)
            .toString());
      } else {
        throw new IndexOutOfBoundsException(new StringBuilder(37)
            .append(DecryptString.decryptString("d3ee9bbb04f909f489c30c290bc7bc0c")).append(end).append(DecryptString.decryptString("98cbce4d513c031b167dfdecd577c9a0")).append(size)
            .toString());
      }
    }
    // For start 1, end 4 and size 10 this returns 3.
    return length;
  }

  static ByteSink newCodedBuilder(int size) {
    return new ByteSink(size);
  }

  protected abstract String toStringInternal(Charset charset);

  public abstract boolean isValidUtf8();

  abstract byte internalByteAt(int index);

  protected abstract int partialHash(int h, int offset, int length);

  private int hash = 0;

  protected final int getCachedHash() {
    return hash;
  }

  @Override
  public abstract boolean equals(Object obj);

  @Override
  public final int hashCode() {
    // Zero marks a hash not yet computed. A real hash of 0 is stored as 1 so it is not recomputed
    // on every call. partialHash is seeded with the size.
    int h = hash;
    if (h == 0) {
      int size = size();
      h = partialHash(size, 0, size);
      if (h == 0) {
        h = 1;
      }
      hash = h;
    }
    return h;
  }

  @Override
  public Iterator iterator() {
    return new ByteStringIterator(this);
  }

  /** Decodes the bytes into a string; empty if there are no bytes. */
  public final String toStringUtf8() {
    Charset charset = Charsets.UTF_8;
    // An empty byte string returns a literal empty string without calling toStringInternal.
    return size() == 0 ? "" : toStringInternal(charset);
  }

  /** Orders byte strings by their unsigned bytes, then by length. */
  private static final class ByteStringComparator implements Comparator<ByteString> {
    @Override
    public int compare(ByteString former, ByteString latter) {
      int formerSize = former.size();
      int latterSize = latter.size();
      // Only the common prefix is compared byte by byte, and bytes compare unsigned, so 0x80 sorts
      // after 0x7F. If the prefix matches, the shorter string sorts first, so {0x01} precedes
      // {0x01, 0x00}.
      for (int index = 0, length = Math.min(formerSize, latterSize); index < length; index++) {
        int former_byte = unsignedByte(former.byteAt(index));
        int latter_byte = unsignedByte(latter.byteAt(index));
        if (former_byte < latter_byte) {
          return -1;
        } else if (former_byte > latter_byte) {
          return 1;
        }
      }
      return formerSize - latterSize;
    }
  }

  @Override
  public final String toString() {
    // Strings of up to 50 bytes are escaped whole. Longer ones show only the first 47 bytes
    // followed by a fixed suffix, so a 60-byte string prints bytes 0 to 46.
    return String.format(Locale.ROOT, DecryptString.decryptString("e53ee4ab5bf0e48f66e64a254a308ff8a2aa7456b03c4955672c4b69f40450020916e2793fa15876ef35bcdc482be91e"),
        Integer.toHexString(System.identityHashCode(this)),
        size(),
        size() <= 50 ? TextEscaper.escapeBytes(this)
            : String.valueOf(TextEscaper.escapeBytes(substring(0, 47))).concat(DecryptString.decryptString("4d9bceccce53eeac39c64d00a58d4b3e")));
  }

  /** Writes the bytes to {@code output}. */
  abstract void writeTo(ByteOutput output);
}
