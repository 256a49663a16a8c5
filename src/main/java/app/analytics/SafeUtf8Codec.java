/*
 * Validates, encodes and decodes UTF-8 directly on arrays for the Utf8Codec contract. Each method
 * first handles a run of ASCII, then loops one sequence at a time, choosing a branch from the lead
 * byte or char. validUtf8Prefix returns -1 for malformed input and passes a truncated tail to
 * Utf8.partialState. encodeUtf8 writes inside a window bounded by the caller and throws on
 * unpaired surrogates or lack of room. decodeUtf8 uses Utf8Unpacker to classify bytes and assemble
 * chars, and it throws InvalidProtocolBufferException when a multi-byte sequence is cut off by the
 * limit.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

final class SafeUtf8Codec extends Utf8Codec {
    // Returns 0 for well-formed input, -1 for malformed input, or the partial state of a truncated sequence.
    @Override // app.analytics.Utf8Codec
    final int validUtf8Prefix(int state, byte[] bytes, int index, int limit) {
        // Bytes are signed, so any value of zero or more is ASCII (0x00 to 0x7F); this skips the
        // leading ASCII run in one pass.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index >= limit) {
            return 0;
        }
        while (index < limit) {
            int next = index + 1;
            byte first = bytes[index];
            if (first >= 0) {
                index = next;
            } else if (first < -32) {
                if (next >= limit) {
                    // A two-byte lead as the last byte is reported by returning the lead byte
                    // itself as the partial state.
                    return first;
                }
                // Requiring at least -62 (0xC2) rejects continuation bytes used as leads and the
                // overlong leads 0xC0 and 0xC1. For example, 0xC3 0xA9 gives first -61 and second
                // -87, which passes, and index advances by 2.
                if (first >= -62) {
                    index = next + 1;
                    if (bytes[next] <= -65) {
                        continue;
                    }
                }
                return -1;
            } else if (first < -16) {
                // Fewer than two bytes remain after a three-byte lead (0xE0 to 0xEF), so the tail
                // is incomplete rather than invalid.
                if (next >= limit - 1) {
                    return Utf8.partialState(bytes, next, limit);
                }
                int thirdIndex = next + 1;
                byte second = bytes[next];
                // After 0xE0 (-32), the second byte must be at least 0xA0 (-96) to rule out
                // overlong forms; after 0xED (-19), it must be below 0xA0 to rule out surrogate
                // code points. So 0xED 0xA0 0x80 is rejected.
                if (second <= -65 && ((first != -32 || second >= -96) && (first != -19 || second < -96))) {
                    index = thirdIndex + 1;
                    if (bytes[thirdIndex] <= -65) {
                        continue;
                    }
                }
                return -1;
            } else if (next >= limit - 2) {
                return Utf8.partialState(bytes, next, limit);
            } else {
                int thirdIndex = next + 1;
                byte second = bytes[next];
                // This sum keeps the result in range U+10000 to U+10FFFF. F0 90 gives (0) + (-112
                // + 112) = 0, which passes. F4 90 wraps to 2^30 + 0, which shifts to 1 and is
                // rejected. F0 8F gives -1 and is rejected as overlong.
                if (second <= -65 && (((first << 28) + (second + 112)) >> 30) == 0) {
                    int fourthIndex = thirdIndex + 1;
                    if (bytes[thirdIndex] <= -65) {
                        index = fourthIndex + 1;
                        if (bytes[fourthIndex] <= -65) {
                            continue;
                        }
                    }
                }
                return -1;
            }
        }
        return 0;
    }

    @Override // app.analytics.Utf8Codec
    final int encodeUtf8(CharSequence sequence, byte[] bytes, int offset, int available) {
        int position;
        char ascii;
        int length = sequence.length();
        int limit = offset + available;
        int index = 0;
        // fast path for a leading ASCII run
        while (index < length && (position = index + offset) < limit && (ascii = sequence.charAt(index)) < 128) {
            bytes[position] = (byte) ascii;
            index++;
        }
        if (index == length) {
            // The result is the exclusive end position in bytes, not a count of bytes written.
            return offset + length;
        }
        int out = offset + index;
        for (; index < length; index++) {
            char charAt = sequence.charAt(index);
            if (charAt < 128 && out < limit) {
                bytes[out] = (byte) charAt;
                out++;
            } else if (charAt < 2048 && out <= limit - 2) {
                int second = out + 1;
                // 960 is 0x3C0, and the byte cast keeps 0xC0 plus the top five bits. For U+00E9
                // this gives 0xE9 >>> 6 = 3, which becomes 0xC3; the next line gives (0xE9 & 63) |
                // 128 = 0xA9.
                bytes[out] = (byte) ((charAt >>> 6) | 960);
                out = second + 1;
                bytes[second] = (byte) ((charAt & '?') | 128);
            } else if ((charAt >= 55296 && 57343 >= charAt) || out > limit - 3) {
                // A surrogate pair needs four bytes of room; a high surrogate followed by a valid
                // low surrogate is written as a single four-byte sequence, and both chars are
                // consumed.
                if (out <= limit - 4) {
                    int lowIndex = index + 1;
                    if (lowIndex != sequence.length()) {
                        char low = sequence.charAt(lowIndex);
                        if (Character.isSurrogatePair(charAt, low)) {
                            int codePoint = Character.toCodePoint(charAt, low);
                            int second = out + 1;
                            bytes[out] = (byte) ((codePoint >>> 18) | 240);
                            int third = second + 1;
                            bytes[second] = (byte) (((codePoint >>> 12) & 63) | 128);
                            int fourth = third + 1;
                            bytes[third] = (byte) (((codePoint >>> 6) & 63) | 128);
                            out = fourth + 1;
                            bytes[fourth] = (byte) ((codePoint & 63) | 128);
                            index = lowIndex;
                            continue;
                        }
                        index = lowIndex;
                    }
                    throw new Utf8IndexException(index - 1, length);
                } else if (55296 <= charAt && charAt <= 57343 && (index + 1 == sequence.length() || !Character.isSurrogatePair(charAt, sequence.charAt(index + 1)))) {
                    throw new Utf8IndexException(index, length);
                } else {
                    throw new ArrayIndexOutOfBoundsException(DecryptString.decryptString("41e73c26c02ba9a18ffe303a64224446") + charAt + DecryptString.decryptString("75c3b6964f39c8745de21eea4b4ada4d") + out);
                }
            } else {
                int second = out + 1;
                // 480 is 0x1E0, and '\f' is a shift of 12. U+20AC becomes 2 | 480, which is byte
                // 0xE2, followed by 0x82 and 0xAC.
                bytes[out] = (byte) ((charAt >>> '\f') | 480);
                int third = second + 1;
                bytes[second] = (byte) (((charAt >>> 6) & 63) | 128);
                out = third + 1;
                bytes[third] = (byte) ((charAt & '?') | 128);
            }
        }
        return out;
    }

    @Override // app.analytics.Utf8Codec
    final String decodeUtf8(byte[] bytes, int index, int size) throws InvalidProtocolBufferException {
        // ORing index, size and the remaining length gives a negative result if any of them is
        // negative, so one test catches every out-of-range request.
        if ((index | size | ((bytes.length - index) - size)) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format(DecryptString.decryptString("3310da9cf6aaf068578f0391fd55c3f21ad2b62e278ba28f346b9b186902566eaf36e2b789aee973d300b349a3098492"), Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(size)));
        }
        int limit = index + size;
        // size chars are always enough, because each byte adds at most one char: four bytes
        // produce only two chars.
        char[] chars = new char[size];
        int count = 0;
        while (index < limit) {
            byte b = bytes[index];
            if (!Utf8Unpacker.isAscii(b)) {
                break;
            }
            index++;
            Utf8Unpacker.decode(b, chars, count);
            count++;
        }
        while (index < limit) {
            int next = index + 1;
            byte first = bytes[index];
            if (Utf8Unpacker.isAscii(first)) {
                int position = count + 1;
                Utf8Unpacker.decode(first, chars, count);
                // Copies the ASCII run that follows without re-entering the outer branch test for
                // each byte.
                while (next < limit) {
                    byte b = bytes[next];
                    if (!Utf8Unpacker.isAscii(b)) {
                        break;
                    }
                    next++;
                    Utf8Unpacker.decode(b, chars, position);
                    position++;
                }
                index = next;
                count = position;
            } else if (Utf8Unpacker.isTwoByte(first)) {
                if (next >= limit) {
                    throw InvalidProtocolBufferException.invalidUtf8();
                }
                Utf8Unpacker.decode(first, bytes[next], chars, count);
                index = next + 1;
                count++;
            } else if (Utf8Unpacker.isThreeByte(first)) {
                if (next >= limit - 1) {
                    throw InvalidProtocolBufferException.invalidUtf8();
                }
                int thirdIndex = next + 1;
                Utf8Unpacker.decode(first, bytes[next], bytes[thirdIndex], chars, count);
                index = thirdIndex + 1;
                count++;
            } else if (next >= limit - 2) {
                throw InvalidProtocolBufferException.invalidUtf8();
            } else {
                int thirdIndex = next + 1;
                byte second = bytes[next];
                int fourthIndex = thirdIndex + 1;
                Utf8Unpacker.decode(first, second, bytes[thirdIndex], bytes[fourthIndex], chars, count);
                index = fourthIndex + 1;
                // a four-byte sequence yields a surrogate pair
                count = count + 1 + 1;
            }
        }
        return new String(chars, 0, count);
    }
}
