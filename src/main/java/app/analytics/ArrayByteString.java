/*
 * Keeps a ByteString's content in one byte array and answers reads, size and UTF-8 checks straight
 * from it. substring copies its range into a new instance, hashing folds bytes into a seed with
 * multiplier 31, and equality compares sizes, then cached hashes, then every byte.
 */
package app.analytics;

import java.nio.charset.Charset;
import java.util.Arrays;

/** A ByteString over its own byte array. */
final class ArrayByteString extends ByteString {
  private final byte[] bytes;

  /**
   * The array is stored, not copied, so later changes to the caller's array show through.
   */
  ArrayByteString(byte[] bytes) {
    this.bytes = bytes;
  }

  @Override
  public byte byteAt(int index) {
    return bytes[index];
  }

  @Override
  byte internalByteAt(int index) {
    return bytes[index];
  }

  @Override
  public int size() {
    return bytes.length;
  }

  @Override
  public ByteString substring(int beginIndex, int endIndex) {
    int length = checkRange(beginIndex, endIndex, size());
    // A zero-length range returns the shared EMPTY instead of allocating.
    return length == 0 ? EMPTY : new ArrayByteString(Arrays.copyOfRange(bytes, beginIndex, endIndex));
  }

  @Override
  protected String toStringInternal(Charset charset) {
    return new String(bytes, charset);
  }

  @Override
  public boolean isValidUtf8() {
    return Utf8.isValidUtf8(bytes, 0, bytes.length);
  }

  @Override
  protected int partialHash(int h, int offset, int length) {
    for (int i = offset; i < offset + length; i++) {
      // For bytes {1, 2} from h = 0: 0*31+1 = 1, then 1*31+2 = 33. Bytes are signed, so 0xFF adds
      // -1.
      h = h * 31 + bytes[i];
    }
    return h;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ByteString) || ((ByteString) obj).size() != size()) {
      return false;
    }
    ByteString other = (ByteString) obj;
    int h = getCachedHash();
    int otherHash = other.getCachedHash();
    // Hashes are compared only when both are nonzero; two different nonzero hashes prove
    // inequality without scanning.
    if (h != 0 && otherHash != 0 && h != otherHash) {
      return false;
    }
    for (int i = 0; i < bytes.length; i++) {
      if (bytes[i] != other.internalByteAt(i)) {
        return false;
      }
    }
    return true;
  }

  @Override
  void writeTo(ByteOutput output) {
    output.write(bytes, 0, bytes.length);
  }
}
