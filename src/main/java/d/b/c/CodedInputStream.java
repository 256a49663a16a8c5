/*
 * Decodes protocol buffer wire data from one byte array. position walks forward while limit marks
 * where the current message ends. readMessage narrows limit to an embedded message's length and
 * restores it afterwards, and readTag reports 0 at that limit so a parser stops there. lastTag
 * keeps the last tag read so group and message ends can be checked. depth bounds nesting for both
 * groups and messages.
 */
package d.b.c;

import java.nio.charset.StandardCharsets;

/** Reads protocol buffer fields from a byte array, within nested message limits. */
public final class CodedInputStream {
  /**
   * Nesting deeper than 100 groups or messages throws, so deeply nested input fails instead of
   * recursing without bound.
   */
  private static final int MAX_DEPTH = 100;
  private final byte[] buffer;
  private int position;
  private int limit;
  private int lastTag;
  private int depth;

  CodedInputStream(byte[] buffer) {
    this.buffer = buffer;
    this.limit = buffer.length;
  }

  /** Reads a field tag; 0 at the end of the input or of the current message. */
  public int readTag() throws InvalidProtocolBufferException {
    if (position == limit) {
      lastTag = 0;
      return 0;
    }
    lastTag = readRawVarint32();
    // The low three bits are the wire type and the rest the field number, and field number 0 is
    // refused. For example, 0x08 is field 1 with a varint, while 0x02 has field 0.
    if (lastTag >>> 3 == 0) {
      throw new InvalidProtocolBufferException(
          "Protocol message contained an invalid tag (zero).");
    }
    return lastTag;
  }

  void checkLastTagWas(int tag) throws InvalidProtocolBufferException {
    if (lastTag != tag) {
      throw new InvalidProtocolBufferException(
          "Protocol message end-group tag did not match expected tag.");
    }
  }

  /** Reads a string field. */
  public String readString() throws InvalidProtocolBufferException {
    int size = readLength();
    String value = new String(buffer, position, size, StandardCharsets.UTF_8);
    position += size;
    return value;
  }

  /** Reads an int64 field. */
  public long readInt64() throws InvalidProtocolBufferException {
    return readRawVarint64();
  }

  /** Reads an int32 field. */
  public int readInt32() throws InvalidProtocolBufferException {
    return readRawVarint32();
  }

  /** Skips the field of {@code tag}; false when the tag ends a group. */
  public boolean skipField(int tag) throws InvalidProtocolBufferException {
    switch (tag & 7) {
      case 0:
        readRawVarint64();
        return true;
      case 1:
        skip(8);
        return true;
      case 2:
        skip(readLength());
        return true;
      case 3:
        // A start-group tag skips nested fields until an end-group tag (skipField returns false)
        // or the end of input. It then requires the matching end tag; for example, start tag 19
        // (field 2) needs end tag 20.
        if (++depth > MAX_DEPTH) {
          throw new InvalidProtocolBufferException(
              "Protocol message had too many levels of nesting.");
        }
        int next;
        do {
          next = readTag();
        } while (next != 0 && skipField(next));
        depth--;
        checkLastTagWas((tag & ~7) | 4);
        return true;
      case 4:
        return false;
      case 5:
        skip(4);
        return true;
      default:
        throw new InvalidProtocolBufferException(
            "Protocol message tag had invalid wire type.");
    }
  }

  /** Reads a length-delimited message with {@code parser}. */
  public <T> T readMessage(Parser<T> parser, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    int size = readLength();
    if (++depth > MAX_DEPTH) {
      throw new InvalidProtocolBufferException(
          "Protocol message had too many levels of nesting.");
    }
    int outerLimit = limit;
    // The narrowed limit makes the parser's readTag return 0 at the message's end.
    // checkLastTagWas(0) throws if the parser stopped on anything else, and position then moves to
    // that end.
    limit = position + size;
    T message = parser.parsePartialFrom(this, extensionRegistry);
    checkLastTagWas(0);
    depth--;
    position = limit;
    limit = outerLimit;
    return message;
  }

  private int readLength() throws InvalidProtocolBufferException {
    int size = readRawVarint32();
    // The varint is cast to int, so a length of 2^31 or more shows up here as negative.
    if (size < 0) {
      throw new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or"
          + " message which claimed to have negative size.");
    }
    if (size > limit - position) {
      throw truncated();
    }
    return size;
  }

  private void skip(int count) throws InvalidProtocolBufferException {
    if (count > limit - position) {
      throw truncated();
    }
    position += count;
  }

  private int readRawVarint32() throws InvalidProtocolBufferException {
    return (int) readRawVarint64();
  }

  private long readRawVarint64() throws InvalidProtocolBufferException {
    long result = 0;
    // Takes seven bits per byte, low group first, until a byte has its top bit clear. For example,
    // 0x96 0x01 gives 0x16 | 1<<7 = 150. More than ten bytes is malformed.
    for (int shift = 0; shift < 64; shift += 7) {
      if (position >= limit) {
        throw truncated();
      }
      byte b = buffer[position++];
      result |= (long) (b & 0x7F) << shift;
      if (b >= 0) {
        return result;
      }
    }
    throw new InvalidProtocolBufferException(
        "CodedInputStream encountered a malformed varint.");
  }

  private static InvalidProtocolBufferException truncated() {
    return new InvalidProtocolBufferException("While parsing a protocol message, the input ended"
        + " unexpectedly in the middle of a field.");
  }
}
