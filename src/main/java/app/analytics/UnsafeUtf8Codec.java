/*
 * UTF-8 checking, decoding and encoding over byte arrays, reading and writing single bytes through
 * UnsafeAccess. validUtf8Prefix returns 0 when the range ends on a character boundary, -1 on a
 * malformed sequence, or a nonzero state when a character is cut off. decodeUtf8 builds a String
 * and throws when a lead byte lacks its continuation bytes. encodeUtf8 writes chars and returns
 * the next free index. Each method checks its range once at the top, and its loops stay inside
 * that range.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;



final class UnsafeUtf8Codec extends Utf8Codec {

  @Override
  final int validUtf8Prefix(int state, byte[] bytes, int index, int limit) {
    // OR-ing ints is negative exactly when one operand is negative, so one test catches a negative
    // index, a negative limit or a limit past the end: length 10 with limit 12 gives 10 - 12 = -2
    // and throws.
    if ((index | limit | bytes.length - limit) < 0) {
      Object[] args = new Object[]{bytes.length, index, limit};
      String message = String.format(DecryptString.decryptString("fc1eeb1683f25b0320b86dac4d0cc2136e0e634b429d55adf00bf0e59ba3ca12af36e2b789aee973d300b349a3098492"), args);
      throw new ArrayIndexOutOfBoundsException(message);
    }
    long offset = index;
    int remaining = (int) (limit - offset);

    // With 16 or more bytes left, skip the leading run of ASCII bytes first
    if (remaining >= 16) {
      long pos = offset;
      int i = 0;
      while (i < remaining) {
        if (UnsafeAccess.getByte(bytes, pos++) < 0) {
          break;
        }
        i++;
      }
      remaining -= i;
      offset += i;
    }
    outer:
    for (;;) {
      byte byte1 = 0;
      while (remaining > 0) {
        byte1 = UnsafeAccess.getByte(bytes, offset++);
        if (byte1 < 0) {
          break;
        }
        remaining--;
      }

      if (remaining == 0) {
        return 0;
      }
      remaining--;

      // Comparisons are signed, so bytes 0x80 to 0xFF are negative and below (byte) 0xE0 means
      // 0x80 through 0xDF. A lead under 0xC2 is a stray continuation byte or an overlong 0xC0/0xC1
      // and yields -1; a continuation must be at most (byte) 0xBF, which holds only for 0x80 to
      // 0xBF.
      if (byte1 < (byte) 0xE0) {
        if (remaining == 0) {
          // A two-byte lead as the final byte is returned as the state itself; being negative, it
          // never equals the 0 of a complete range.
          return byte1;
        }
        remaining--;
        if (byte1 >= (byte) 0xC2) {
          if (UnsafeAccess.getByte(bytes, offset++) <= (byte) 0xBF) {

            continue outer;
          }
        }
        return -1;
      } else if (byte1 < (byte) 0xF0) {
        if (remaining < 2) {
          // Too few bytes remain to finish the character, so the partial sequence becomes the
          // returned state rather than an error.
          return decodeTail(bytes, byte1, offset, remaining);
        }
        remaining -= 2;
        byte byte2 = UnsafeAccess.getByte(bytes, offset++);
        // Besides the continuation range, 0xE0 needs a second byte of at least 0xA0 to reject
        // overlong forms, and 0xED needs one below 0xA0 to reject encoded surrogates.
        if (byte2 <= (byte) 0xBF
            && (byte1 != (byte) 0xE0 || byte2 >= (byte) 0xA0)
            && (byte1 != (byte) 0xED || byte2 < (byte) 0xA0)
            && UnsafeAccess.getByte(bytes, offset++) <= (byte) 0xBF) {
          continue;
        }
        return -1;
      } else {
        if (remaining < 3) {
          return decodeTail(bytes, byte1, offset, remaining);
        }
        remaining -= 3;
        byte byte2 = UnsafeAccess.getByte(bytes, offset++);
        // The shift test rejects leads above 0xF4, 0xF0 with a second byte below 0x90, and 0xF4
        // with one above 0x8F. For 0xF0 0x8F: 0xF0 << 28 is 0 and -113 + 0x70 is -1, and -1 >> 30
        // is -1, so it fails; for 0xF4 0x90: 0x40000000 + 0 shifted by 30 is 1, also rejected.
        if (byte2 > (byte) 0xBF
            || (byte1 << 28) + (byte2 + 0x70) >> 30 != 0
            || UnsafeAccess.getByte(bytes, offset++) > (byte) 0xBF) {
          return -1;
        }
        if (UnsafeAccess.getByte(bytes, offset++) <= (byte) 0xBF) {
          continue;
        }
        return -1;
      }
    }
  }

  /**
   * Decodes {@code length} UTF-8 bytes starting at {@code offset} and returns a
   * {@link String} containing the corresponding chars. Throws {@link
   * ArrayIndexOutOfBoundsException} if the range lies outside the array.
   */
  @Override
  final String decodeUtf8(byte[] bytes, int offset, int length)
          throws InvalidProtocolBufferException {
    // Same sign trick as validUtf8Prefix. offset + length past the array end makes the last operand
    // negative.
    if ((offset | length | bytes.length - offset - length) < 0) {
      Object[] args = new Object[]{bytes.length, offset, length};
      String message = String.format(DecryptString.decryptString("3310da9cf6aaf068578f0391fd55c3f21ad2b62e278ba28f346b9b186902566eaf36e2b789aee973d300b349a3098492"), args);
      throw new ArrayIndexOutOfBoundsException(message);
    }
    int offsetLimit = offset + length;

    // length chars always suffice: each byte yields at most one char, and a four-byte sequence
    // yields two.
    char[] chars = new char[length];

    int j = 0;
    byte b;

    // Copy the leading run of ASCII bytes
    outerCheckAscii:
    for (; offset < offsetLimit; offset++) {
      b = UnsafeAccess.getByte(bytes, offset);
      if (!Utf8Unpacker.isAscii(b)) {

        break outerCheckAscii;
      }
      Utf8Unpacker.decode(b, chars, j++);
    }

    outerDecode:
    for (; offset < offsetLimit; ) {
      b = UnsafeAccess.getByte(bytes, offset++);
      if (Utf8Unpacker.isAscii(b)) {
        Utf8Unpacker.decode(b, chars, j++);

        // Keep decoding while the bytes are ASCII
        for (; offset < offsetLimit; ) {
          b = UnsafeAccess.getByte(bytes, offset);
          if (Utf8Unpacker.isAscii(b)) {
            offset++;
          } else {

            continue outerDecode;
          }
          Utf8Unpacker.decode(b, chars, j++);
        }
      } else if (Utf8Unpacker.isTwoByte(b)) {
        // 2 bytes
        if (offset >= offsetLimit) {
          // A lead byte without enough bytes left before offsetLimit throws invalidUtf8().
          throw InvalidProtocolBufferException.invalidUtf8();
        }
        Utf8Unpacker.decode(b, UnsafeAccess.getByte(bytes, offset++), chars, j++);
      } else if (Utf8Unpacker.isThreeByte(b)) {
        // 3 bytes
        if (offset >= offsetLimit - 1) {
          throw InvalidProtocolBufferException.invalidUtf8();
        }
        Utf8Unpacker.decode(
                b,
                UnsafeAccess.getByte(bytes, offset++),
                UnsafeAccess.getByte(bytes, offset++),
                chars,
                j++);
      } else {
        // 4 bytes
        if (offset >= offsetLimit - 2) {
          throw InvalidProtocolBufferException.invalidUtf8();
        }
        Utf8Unpacker.decode(
                b,
                UnsafeAccess.getByte(bytes, offset++),
                UnsafeAccess.getByte(bytes, offset++),
                UnsafeAccess.getByte(bytes, offset++),
                chars,
                j++);
        // A four-byte sequence is a supplementary code point, which takes two Java chars, so j
        // advances once more here than in the other cases.
        j++;
      }
    }
    return new String(chars, 0, j);
  }

  /**
   * Encodes the given characters into the byte array using UTF-8 encoding.
   *
   * @return the resulting absolute position in the byte array
   */
  @Override
  final int encodeUtf8(CharSequence in, byte[] bytes, int off, int len) {
    long i = off;
    final long limit = i + len;
    final int inLength = in.length();
    String str1 = DecryptString.decryptString("75c3b6964f39c8745de21eea4b4ada4d");
    String str2 = DecryptString.decryptString("41e73c26c02ba9a18ffe303a64224446");
    // Each char needs at least one byte, so more chars than len can never fit; the second test
    // catches off + len past the array end.
    if (inLength > len
            || bytes.length - len < off) {
      char c = in.charAt(inLength - 1);
      throw new ArrayIndexOutOfBoundsException(
          new StringBuilder(37).append(str2).append(c).append(str1).append(off + len)
              .toString());
    }
    int inIx = 0;
    int outIx = 0;
    for (char c; inIx < inLength && inIx < inLength && (c = in.charAt(inIx)) < 0x80; ++inIx) {
      UnsafeAccess.putByte(bytes, i + outIx, (byte) c);
      outIx++;
    }
    i += outIx;
    if (inIx == inLength) {
      // We're done, it was ASCII encoded.
      return (int) i;
    }
    for (; inIx < inLength; inIx++) {
      char c = in.charAt(inIx);
      if (c < 0x80 && i < limit) {
        UnsafeAccess.putByte(bytes, i, (byte) c);
        i += 1;
      } else if (c < 0x800 && i <= limit - 2) { // 11 bits, two UTF-8 bytes
        long pos = i;
        // 0xF << 6 is 0x3C0, whose low byte 0xC0 is the two-byte lead marker. For 'é' (0xE9), 0xE9
        // >>> 6 is 3, giving 0xC3, and 0x80 | 0x29 gives 0xA9.
        UnsafeAccess.putByte(bytes, pos++, (byte) ((0xF << 6) | (c >>> 6)));
        UnsafeAccess.putByte(bytes, pos++, (byte) (0x80 | (0x3F & c)));
        i = pos;
      } else if ((c < Character.MIN_SURROGATE
              || Character.MAX_SURROGATE < c) && i <= limit - 3) { // Maximum single-char code point is 0xFFFF, 3 UTF-8 bytes
        long pos = i;
        UnsafeAccess.putByte(bytes, pos++, (byte) ((0xF << 5) | (c >>> 12)));
        UnsafeAccess.putByte(bytes, pos++, (byte) (0x80 | (0x3F & (c >>> 6))));
        UnsafeAccess.putByte(bytes, pos++, (byte) (0x80 | (0x3F & c)));
        i = pos;
      } else if (i <= limit - 4) { // Minimum code point represented by a surrogate pair is 0x10000, 17 bits, four UTF-8 bytes
        final char low;
        // Only a surrogate reaches this branch, since any other char with four bytes of room took
        // an earlier one; ++inIx consumes the low half, and the loop's own increment then moves
        // past it.
        if (inIx + 1 == inLength
            || !Character.isSurrogatePair(c, (low = in.charAt(++inIx)))) {
          throw new Utf8IndexException(inIx - 1, inLength);
        }
        int codePoint = Character.toCodePoint(c, low);
        long pos = i;
        UnsafeAccess.putByte(bytes, pos++, (byte) ((0xF << 4) | (codePoint >>> 18)));
        UnsafeAccess.putByte(bytes, pos++, (byte) (0x80 | (0x3F & (codePoint >>> 12))));
        UnsafeAccess.putByte(bytes, pos++, (byte) (0x80 | (0x3F & (codePoint >>> 6))));
        UnsafeAccess.putByte(bytes, pos++, (byte) (0x80 | (0x3F & codePoint)));
        i = pos;
      } else {
        // An unpaired surrogate throws Utf8IndexException instead of an
        // ArrayIndexOutOfBoundsException.
        if ((Character.MIN_SURROGATE > c
                || c > Character.MAX_SURROGATE
                || (inIx + 1 != inLength
                    && Character.isSurrogatePair(c, in.charAt(inIx + 1))))) {
          // Out of room in the output array.
          throw new ArrayIndexOutOfBoundsException(
                  new StringBuilder(46).append(str2).append(c).append(str1).append(i).toString());
        }
        throw new Utf8IndexException(inIx, inLength);
      }
    }
    // Absolute index after the last byte written: with off 5, "hé" writes 'h' at 5 and 0xC3 0xA9
    // at 6 and 7, returning 8.
    return (int) i;
  }

  // State for a multi-byte sequence cut off by the end of the input
  private static int decodeTail(byte[] bytes,
                                int byte0,
                                long offset,
                                int remaining) {
    // remaining is 0 to 2 here, because callers pass it only when fewer than two or three
    // continuation bytes are left; any other value ends in an AssertionError.
    switch (remaining) {
      case 0:
        return Utf8.incompleteState(byte0);
      case 1:
        return Utf8.incompleteState(byte0, UnsafeAccess.getByte(bytes, offset++));
      case 2:
        return Utf8.incompleteState(
                byte0, UnsafeAccess.getByte(bytes, offset++), UnsafeAccess.getByte(bytes, offset++));
      default:
        break;
    }
    throw new AssertionError();
  }
}
