package app.analytics;

import java.util.Arrays;

/** Null checks and hashes of field values. */
final class HashUtil {
  private HashUtil() {}

  static <T> T checkNotNull(T value) {
    if (value == null) {
      throw new NullPointerException();
    }
    return value;
  }

  static int hashBoolean(boolean value) {
    return value ? 1231 : 1237;
  }

  static int hashLong(long value) {
    return (int) (value ^ (value >>> 32));
  }

  static int hash(byte[] bytes) {
    return Arrays.hashCode(bytes);
  }
}
