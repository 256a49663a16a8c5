/*
 * Copies count bytes from index from into a new array through Arrays.copyOfRange.
 */
package app.analytics;

import java.util.Arrays;

/** The RangeCopier used off Android. */
final class ByteRangeCopier implements RangeCopier {
  @Override
  public byte[] copyRange(byte[] original, int from, int count) {
    return Arrays.copyOfRange(original, from, from + count);
  }
}
