/*
 * Copies `to` bytes starting at `from` into a new array of exactly that length.
 */
package app.analytics;

final class ArrayRangeCopier implements RangeCopier {
  @Override
  public final byte[] copyRange(byte[] original, int from, int to) {
    byte[] range = new byte[to];
    System.arraycopy(original, from, range, 0, to);
    return range;
  }
}
