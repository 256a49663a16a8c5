/*
 * Static helpers that decodeUtf8 calls once per UTF-8 sequence. The isAscii, isTwoByte and
 * isThreeByte tests pick a sequence length from the lead byte, and the matching decode overload
 * checks the bytes and writes one or two chars at the given position. The tests only compare
 * signed bytes, so each is meaningful only after the tests before it have failed, which is the
 * order decodeUtf8 calls them in.
 */
package app.analytics;

/** Decodes one UTF-8 sequence at a time into chars, checking its continuation bytes. */
final class Utf8Unpacker {
  private Utf8Unpacker() {}

  static boolean isAscii(byte b) {
    return b >= 0;
  }

  static boolean isTwoByte(byte b) {
    // This is a signed compare, so it is true for every byte from 0x80 to 0xDF, continuation bytes
    // included. The two-byte decode then rejects any lead below 0xC2.
    return b < (byte) 0xE0;
  }

  static boolean isThreeByte(byte b) {
    return b < (byte) 0xF0;
  }

  static void decode(byte b, char[] chars, int position) {
    chars[position] = (char) b;
  }

  static void decode(byte b1, byte b2, char[] chars, int position)
      throws InvalidProtocolBufferException {
    // 0xC0 and 0xC1 would be overlong forms.
    if (b1 < (byte) 0xC2 || !isContinuation(b2)) {
      throw InvalidProtocolBufferException.invalidUtf8();
    }
    chars[position] = (char) (((b1 & 0x1F) << 6) | (b2 & 0x3F));
  }

  static void decode(byte b1, byte b2, byte b3, char[] chars, int position)
      throws InvalidProtocolBufferException {
    if (!isContinuation(b2)
        || (b1 == (byte) 0xE0 && b2 < (byte) 0xA0)
        || (b1 == (byte) 0xED && b2 >= (byte) 0xA0)
        || !isContinuation(b3)) {
      throw InvalidProtocolBufferException.invalidUtf8();
    }
    chars[position] = (char) (((b1 & 0x0F) << 12) | ((b2 & 0x3F) << 6) | (b3 & 0x3F));
  }

  static void decode(byte b1, byte b2, byte b3, byte b4, char[] chars, int position)
      throws InvalidProtocolBufferException {
    // No lead byte past 0xF4 starts a sequence.
    if (b1 > (byte) 0xF4 || !isContinuation(b2) || !isContinuation(b3) || !isContinuation(b4)) {
      throw InvalidProtocolBufferException.invalidUtf8();
    }
    // For example, F0 9F 98 80 gives 0 | 0x1F000 | 0x600 | 0 = 0x1F600, which is then split into a
    // surrogate pair.
    int codePoint = ((b1 & 0x07) << 18) | ((b2 & 0x3F) << 12) | ((b3 & 0x3F) << 6) | (b4 & 0x3F);
    if (codePoint < 0x10000 || codePoint > Character.MAX_CODE_POINT) {
      throw InvalidProtocolBufferException.invalidUtf8();
    }
    chars[position] = Character.highSurrogate(codePoint);
    chars[position + 1] = Character.lowSurrogate(codePoint);
  }

  private static boolean isContinuation(byte b) {
    return b <= (byte) 0xBF;
  }
}
