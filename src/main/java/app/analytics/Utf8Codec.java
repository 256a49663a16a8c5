package app.analytics;

/** A UTF-8 validator, decoder and encoder over byte arrays. */
abstract class Utf8Codec {
  /** 0 when the bytes end on a whole character, -1 when malformed, else a partial state. */
  abstract int validUtf8Prefix(int state, byte[] bytes, int index, int limit);

  abstract String decodeUtf8(byte[] bytes, int index, int size)
      throws InvalidProtocolBufferException;

  /** Encodes {@code sequence} at {@code offset} and returns the position after the last byte. */
  abstract int encodeUtf8(CharSequence sequence, byte[] bytes, int offset, int available);
}
