package app.analytics;

/** An unpaired surrogate found while encoding UTF-8. */
final class Utf8IndexException extends IllegalArgumentException {
  Utf8IndexException(int index, int length) {
    super("Unpaired surrogate at index " + index + " of " + length);
  }
}
