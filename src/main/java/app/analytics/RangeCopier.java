package app.analytics;

/** Copies {@code count} bytes of an array, starting at {@code from}, into a new array. */
interface RangeCopier {
  byte[] copyRange(byte[] original, int from, int count);
}
