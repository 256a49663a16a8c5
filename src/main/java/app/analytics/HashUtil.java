/*
 * These hashes equal Boolean.hashCode, Long.hashCode and Arrays.hashCode for the same values.
 */
package app.analytics;

import java.util.Arrays;

/** Hashes of field values. */
final class HashUtil {
  private HashUtil() {}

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
