package app.analytics;

/** UTF-8 entry points of the runtime, handing on to the codec this JVM supports. */
final class Utf8 {
  private static final Utf8Codec CODEC =
      UnsafeAccess.isUnsafeFieldsSupported() ? new UnsafeUtf8Codec() : new SafeUtf8Codec();

  private Utf8() {}

  static boolean isValidUtf8(byte[] bytes, int index, int limit) {
    return CODEC.validUtf8Prefix(0, bytes, index, limit) == 0;
  }

  static String decode(byte[] bytes, int index, int size) throws InvalidProtocolBufferException {
    return CODEC.decodeUtf8(bytes, index, size);
  }

  static int encode(CharSequence sequence, byte[] bytes, int offset, int length) {
    return CODEC.encodeUtf8(sequence, bytes, offset, length);
  }

  /** The number of bytes UTF-8 takes for {@code sequence}; throws on an unpaired surrogate. */
  static int encodedLength(CharSequence sequence) {
    int length = sequence.length();
    int bytes = 0;
    for (int i = 0; i < length; i++) {
      char c = sequence.charAt(i);
      if (c < 0x80) {
        bytes++;
      } else if (c < 0x800) {
        bytes += 2;
      } else if (!Character.isSurrogate(c)) {
        bytes += 3;
      } else if (i + 1 < length && Character.isSurrogatePair(c, sequence.charAt(i + 1))) {
        bytes += 4;
        i++;
      } else {
        throw new Utf8IndexException(i, length);
      }
    }
    return bytes;
  }

  /** State of a sequence whose lead byte is {@code bytes[index - 1]}, cut off at limit. */
  static int partialState(byte[] bytes, int index, int limit) {
    byte lead = bytes[index - 1];
    switch (limit - index) {
      case 0:
        return incompleteState(lead);
      case 1:
        return incompleteState(lead, bytes[index]);
      case 2:
        return incompleteState(lead, bytes[index], bytes[index + 1]);
      default:
        throw new AssertionError();
    }
  }

  static int incompleteState(int lead) {
    return lead > (byte) 0xF4 ? -1 : lead;
  }

  static int incompleteState(int lead, int second) {
    return lead > (byte) 0xF4 || second > (byte) 0xBF ? -1 : lead ^ (second << 8);
  }

  static int incompleteState(int lead, int second, int third) {
    return lead > (byte) 0xF4 || second > (byte) 0xBF || third > (byte) 0xBF
        ? -1 : lead ^ (second << 8) ^ (third << 16);
  }
}
