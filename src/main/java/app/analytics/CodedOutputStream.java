/*
 * Encodes protocol buffer wire format directly into a caller-supplied array, moving one cursor
 * forward as each byte is stored. The compute*Size helpers predict encoded lengths, which callers
 * use to size the array and which writeMessage and writeMessageSetExtension use as length prefixes
 * ahead of the contents. Tagged writers emit a key (field number shifted left three bits, OR the
 * wire type) and then hand the value to an untagged writer that does the byte work.
 */
package app.analytics;

import java.io.IOException;

/** Encodes protocol buffer fields into a byte array. Writes past the array's end throw. */
public final class CodedOutputStream extends ByteOutput {
  private final byte[] buffer;
  /**
   * Index of the next free slot in buffer; each writer advances it by exactly the bytes it stores.
   */
  private int position;
  /** The FieldWriter that wraps this stream, set by CodedOutputStreamWriter.wrap. */
  CodedOutputStreamWriter writer;

  /**
   * The array is kept, not copied, so the caller reads the result from its own array.
   */
  private CodedOutputStream(byte[] buffer) {
    this.buffer = buffer;
  }

  public static CodedOutputStream newInstance(byte[] buffer) {
    return new CodedOutputStream(buffer);
  }

  /** The array keeps every byte as it is written, so there is nothing to flush. */
  public void flush() {}

  /** Bytes written so far. */
  int position() {
    return position;
  }

  // Sizes.

  public static int computeTagSize(int fieldNumber) {
    // The key's low three bits hold the wire type, which never changes the size. Field 15 gives
    // 120, one byte; field 16 gives 128, which needs two.
    return computeUInt32SizeNoTag(fieldNumber << 3);
  }

  /**
   * Counts 7-bit groups: 300 shifts once to 2, giving 2 bytes. The shift is unsigned, so any
   * negative int counts as 5.
   */
  public static int computeUInt32SizeNoTag(int value) {
    int size = 1;
    while ((value & ~0x7F) != 0) {
      value >>>= 7;
      size++;
    }
    return size;
  }

  public static int computeInt32SizeNoTag(int value) {
    // A negative int32 goes on the wire sign-extended to 64 bits, always 10 bytes, matching
    // writeInt32NoTag's switch to the 64-bit writer.
    return value >= 0 ? computeUInt32SizeNoTag(value) : 10;
  }

  public static int computeSInt32SizeNoTag(int value) {
    return computeUInt32SizeNoTag(encodeZigZag32(value));
  }

  public static int computeEnumSizeNoTag(int value) {
    return computeInt32SizeNoTag(value);
  }

  public static int computeUInt64SizeNoTag(long value) {
    int size = 1;
    while ((value & ~0x7FL) != 0) {
      value >>>= 7;
      size++;
    }
    return size;
  }

  public static int computeInt64SizeNoTag(long value) {
    // The long is counted as unsigned, so any negative value costs 10 bytes.
    return computeUInt64SizeNoTag(value);
  }

  public static int computeSInt64SizeNoTag(long value) {
    return computeUInt64SizeNoTag(encodeZigZag64(value));
  }

  public static int computeFixed32SizeNoTag(int value) {
    return 4;
  }

  public static int computeSFixed32SizeNoTag(int value) {
    return 4;
  }

  public static int computeFloatSizeNoTag(float value) {
    return 4;
  }

  public static int computeFixed64SizeNoTag(long value) {
    return 8;
  }

  public static int computeSFixed64SizeNoTag(long value) {
    return 8;
  }

  public static int computeDoubleSizeNoTag(double value) {
    return 8;
  }

  public static int computeBoolSizeNoTag(boolean value) {
    return 1;
  }

  public static int computeUInt64Size(int fieldNumber, long value) {
    return computeTagSize(fieldNumber) + computeUInt64SizeNoTag(value);
  }

  public static int computeFixed32Size(int fieldNumber, int value) {
    return computeTagSize(fieldNumber) + 4;
  }

  public static int computeFixed64Size(int fieldNumber, long value) {
    return computeTagSize(fieldNumber) + 8;
  }

  public static int computeBytesSize(int fieldNumber, ByteString value) {
    return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(value.size()) + value.size();
  }

  /** Size of {@code value} written as a message-set item (group 1: type id 2, message 3). */
  public static int computeMessageSetExtensionSize(int fieldNumber, ByteString value) {
    // Two one-byte group tags on field 1, tag 2 with the type id varint, then field 3 as
    // length-delimited bytes. For type id 100 and 5 bytes: 2 + 1 + 1 + (1 + 1 + 5) = 11.
    return computeTagSize(1) * 2 + computeTagSize(2) + computeUInt32SizeNoTag(fieldNumber)
        + computeBytesSize(3, value);
  }

  static int encodeZigZag32(int n) {
    // Keeps small magnitudes short: 0 gives 0, -1 gives 1, 1 gives 2, -2 gives 3; n >> 31 is all
    // ones only for negatives.
    return (n << 1) ^ (n >> 31);
  }

  static long encodeZigZag64(long n) {
    return (n << 1) ^ (n >> 63);
  }

  // Tagged writers.

  public void writeTag(int fieldNumber, int wireType) {
    writeUInt32NoTag((fieldNumber << 3) | wireType);
  }

  public void writeInt32(int fieldNumber, int value) {
    writeTag(fieldNumber, 0);
    writeInt32NoTag(value);
  }

  public void writeUInt32(int fieldNumber, int value) {
    writeTag(fieldNumber, 0);
    writeUInt32NoTag(value);
  }

  public void writeSInt32(int fieldNumber, int value) {
    writeTag(fieldNumber, 0);
    writeSInt32NoTag(value);
  }

  public void writeFixed32(int fieldNumber, int value) {
    writeTag(fieldNumber, 5);
    writeFixed32NoTag(value);
  }

  public void writeInt64(int fieldNumber, long value) {
    // Two's complement bits are identical, so int64 is written exactly like uint64.
    writeUInt64(fieldNumber, value);
  }

  public void writeUInt64(int fieldNumber, long value) {
    writeTag(fieldNumber, 0);
    writeUInt64NoTag(value);
  }

  public void writeSInt64(int fieldNumber, long value) {
    writeTag(fieldNumber, 0);
    writeSInt64NoTag(value);
  }

  public void writeFixed64(int fieldNumber, long value) {
    writeTag(fieldNumber, 1);
    writeFixed64NoTag(value);
  }

  public void writeFloat(int fieldNumber, float value) {
    // Raw bits are written, so NaN payloads pass through unchanged.
    writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
  }

  public void writeDouble(int fieldNumber, double value) {
    writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
  }

  public void writeBool(int fieldNumber, boolean value) {
    writeTag(fieldNumber, 0);
    writeBoolNoTag(value);
  }

  public void writeString(int fieldNumber, String value) {
    writeTag(fieldNumber, 2);
    // The length prefix must precede the bytes, so the UTF-8 length is measured first; the value
    // Utf8.encode returns becomes the new cursor.
    int length = Utf8.encodedLength(value);
    writeUInt32NoTag(length);
    position = Utf8.encode(value, buffer, position, length);
  }

  public void writeBytes(int fieldNumber, ByteString value) {
    writeTag(fieldNumber, 2);
    writeUInt32NoTag(value.size());
    // writeTo hands the bytes back to write below, which copies them and advances position.
    value.writeTo(this);
  }

  /** Writes {@code value} length-delimited, its fields written by {@code schema}. */
  public void writeMessage(int fieldNumber, FieldValue value, SchemaHolder schema) {
    writeTag(fieldNumber, 2);
    // The prefix comes from serializedSize, so it has to agree with what schema writes or prefix
    // and contents disagree.
    writeUInt32NoTag(value.serializedSize());
    schema.writeTo(value, CodedOutputStreamWriter.wrap(this));
  }

  /** Writes {@code value} as a message-set item with type id {@code fieldNumber}. */
  public void writeMessageSetExtension(int fieldNumber, FieldValue value) {
    // Wire type 3 opens a group and 4 closes it, both on field 1; inside, field 2 carries the type
    // id and field 3 the message.
    writeTag(1, 3);
    writeUInt32(2, fieldNumber);
    writeTag(3, 2);
    writeUInt32NoTag(value.serializedSize());
    try {
      value.writeTo(this);
    } catch (IOException e) {
      // writeTo declares IOException, which this method does not, so it is rethrown unchecked.
      throw new IllegalStateException(e);
    }
    writeTag(1, 4);
  }

  /** Writes already encoded message bytes as a message-set item. */
  public void writeRawMessageSetExtension(int fieldNumber, ByteString value) {
    writeTag(1, 3);
    writeUInt32(2, fieldNumber);
    writeBytes(3, value);
    writeTag(1, 4);
  }

  // Untagged writers.

  public void writeInt32NoTag(int value) {
    if (value >= 0) {
      writeUInt32NoTag(value);
    } else {
      writeUInt64NoTag(value);
    }
  }

  public void writeUInt32NoTag(int value) {
    while ((value & ~0x7F) != 0) {
      // Low 7 bits first, with the high bit set on every byte but the last: 300 becomes 0xAC then
      // 0x02.
      buffer[position++] = (byte) ((value & 0x7F) | 0x80);
      value >>>= 7;
    }
    buffer[position++] = (byte) value;
  }

  public void writeSInt32NoTag(int value) {
    writeUInt32NoTag(encodeZigZag32(value));
  }

  public void writeFixed32NoTag(int value) {
    for (int i = 0; i < 4; i++) {
      // Little-endian: 0x01020304 is stored as 04 03 02 01.
      buffer[position++] = (byte) (value >>> (8 * i));
    }
  }

  public void writeUInt64NoTag(long value) {
    while ((value & ~0x7FL) != 0) {
      buffer[position++] = (byte) ((value & 0x7F) | 0x80);
      value >>>= 7;
    }
    buffer[position++] = (byte) value;
  }

  public void writeSInt64NoTag(long value) {
    writeUInt64NoTag(encodeZigZag64(value));
  }

  public void writeFixed64NoTag(long value) {
    for (int i = 0; i < 8; i++) {
      buffer[position++] = (byte) (value >>> (8 * i));
    }
  }

  public void writeFloatNoTag(float value) {
    writeFixed32NoTag(Float.floatToRawIntBits(value));
  }

  public void writeDoubleNoTag(double value) {
    writeFixed64NoTag(Double.doubleToRawLongBits(value));
  }

  public void writeBoolNoTag(boolean value) {
    buffer[position++] = (byte) (value ? 1 : 0);
  }

  @Override
  void write(byte[] value, int offset, int length) {
    // Copies length bytes from value at offset to the cursor; ArrayByteString.writeTo ends up
    // here.
    System.arraycopy(value, offset, buffer, position, length);
    position += length;
  }
}
