package app.analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import org.junit.Test;

public class WireFormatTest {
  private final byte[] buffer = new byte[512];
  private final CodedOutputStream output = CodedOutputStream.newInstance(buffer);
  private final CodedOutputStreamWriter writer = CodedOutputStreamWriter.wrap(output);

  private byte[] written() {
    return Arrays.copyOf(buffer, output.position());
  }

  /** Reads every field of {@code data} into a set, checking that each read ends on the data. */
  private static UnknownFieldSet readAll(byte[] data) throws InvalidProtocolBufferException {
    UnknownFieldSet fields = UnknownFieldSet.newInstance();
    ParseResult result = new ParseResult();
    int offset = 0;
    while (offset < data.length) {
      offset = WireDecoder.readVarint32(data, offset, result);
      offset = WireDecoder.readField(result.intValue, data, offset, data.length, fields, result);
    }
    assertEquals(data.length, offset);
    return fields;
  }

  @Test
  public void writesEachFieldKindAndItsSizesMatchTheBytes() throws Exception {
    writer.writeUInt64(1, 300L);
    writer.writeString(2, "hi");
    assertArrayEquals(new byte[] {8, (byte) 0xAC, 2, 0x12, 2, 'h', 'i'}, written());
    writer.writeInt32(3, -5);
    writer.writeFixed32(4, 7);
    writer.writeUInt32(5, 9);
    writer.writeSFixed32(6, -1);
    writer.writeSInt32(7, -3);
    writer.writeInt64(8, -1L);
    writer.writeSInt64(9, -2L);
    writer.writeFixed64(10, 11L);
    writer.writeSFixed64(11, -12L);
    writer.writeFloat(12, 1.5f);
    writer.writeDouble(13, -2.25);
    writer.writeEnum(14, 2);
    writer.writeBool(15, true);
    writer.writeBytes(16, ByteString.copyFrom("\u00ff"));
    writer.writeStartGroup(17);
    writer.writeUInt64(1, 1L);
    writer.writeEndGroup(17);
    for (boolean packed : new boolean[] {true, false}) {
      writer.writeInt32List(20, Arrays.asList(1, -1, 300), packed);
      writer.writeUInt32List(21, Arrays.asList(1, 200), packed);
      writer.writeFixed32List(22, Arrays.asList(-7, 70000), packed);
      writer.writeSFixed32List(23, Arrays.asList(5, 128), packed);
      writer.writeSInt32List(24, Arrays.asList(-1, 2), packed);
      writer.writeEnumList(25, Arrays.asList(3, 4), packed);
      writer.writeInt64List(26, Arrays.asList(-1L, 1L << 40), packed);
      writer.writeUInt64List(27, Arrays.asList(5L, 1L << 50), packed);
      writer.writeSInt64List(28, Arrays.asList(6L, 1L << 35), packed);
      writer.writeFixed64List(29, Arrays.asList(-3L, 3L), packed);
      writer.writeSFixed64List(30, Arrays.asList(-4L, 1L << 60), packed);
      writer.writeFloatList(31, Arrays.asList(0.5f, -8f), packed);
      writer.writeDoubleList(32, Arrays.asList(0.25, 1e10), packed);
      writer.writeBoolList(33, Arrays.asList(true, false), packed);
    }
    LazyStringArrayList strings = new LazyStringArrayList();
    strings.add("x");
    strings.add(ByteString.copyFrom("y\u00e9"));
    writer.writeStringList(34, strings);
    writer.writeBytesList(35, Arrays.asList(ByteString.EMPTY, ByteString.copyFrom("z")));

    byte[] data = written();
    UnknownFieldSet fields = readAll(data);
    assertEquals(data.length, fields.computeSerializedSize());
  }

  @Test
  public void readsWhatTheWriterWroteFieldByField() throws Exception {
    writer.writeUInt64(1, -2L);
    writer.writeString(2, "\u20ac\uD83D\uDE00");
    writer.writeBytes(3, ByteString.copyFrom("ab"));
    writer.writeStartGroup(4);
    writer.writeBytes(1, ByteString.EMPTY);
    writer.writeEndGroup(4);
    writer.writeEnumList(5, Arrays.asList(1, 300, -1), true);
    writer.writeEnumList(6, Arrays.asList(7, 8), false);
    byte[] data = written();

    ParseResult result = new ParseResult();
    int offset = WireDecoder.readVarint32(data, 0, result);
    assertEquals(8, result.intValue);
    offset = WireDecoder.readVarint64(data, offset, result);
    assertEquals(-2L, result.longValue);
    offset = WireDecoder.readVarint32(data, offset, result);
    offset = WireDecoder.readStringChecked(data, offset, result);
    assertEquals("\u20ac\uD83D\uDE00", result.object);
    offset = WireDecoder.readVarint32(data, offset, result);
    offset = WireDecoder.readBytes(data, offset, result);
    assertEquals(ByteString.copyFrom("ab"), result.object);
    offset = WireDecoder.readVarint32(data, offset, result);
    int groupTag = result.intValue;
    UnknownFieldSet group = UnknownFieldSet.newInstance();
    offset = WireDecoder.readField(groupTag, data, offset, data.length, group, result);
    offset = WireDecoder.readVarint32(data, offset, result);
    IntArrayList packed = new IntArrayList();
    offset = WireDecoder.readPackedVarints(data, offset, packed, result);
    assertEquals(Arrays.asList(1, 300, -1), packed);
    offset = WireDecoder.readVarint32(data, offset, result);
    IntArrayList repeated = new IntArrayList();
    offset = WireDecoder.readRepeatedVarint(result.intValue, data, offset, data.length, repeated, result);
    assertEquals(Arrays.asList(7, 8), repeated);
    assertEquals(data.length, offset);

    // The unknown-field set writes back the same bytes it read, skipping reads the same length.
    UnknownFieldSet all = readAll(data);
    byte[] again = new byte[data.length];
    CodedOutputStream copy = CodedOutputStream.newInstance(again);
    all.writeFields(CodedOutputStreamWriter.wrap(copy));
    assertArrayEquals(data, again);
    assertEquals(offset, skipAll(data));
    assertEquals(all, readAll(again));
    assertEquals(all.hashCode(), readAll(again).hashCode());
  }

  private static int skipAll(byte[] data) throws InvalidProtocolBufferException {
    ParseResult result = new ParseResult();
    int offset = 0;
    while (offset < data.length) {
      offset = WireDecoder.readVarint32(data, offset, result);
      offset = WireDecoder.skipField(result.intValue, data, offset, data.length, result);
    }
    return offset;
  }

  @Test
  public void malformedInputRaisesInvalidProtocolBuffer() {
    byte[][] bad = {
      {0, 1}, // field number 0
      {0x0E, 1}, // wire type 6
      {0x0B, 8, 1}, // group without its end
      {0x0A, 5, 1}, // length past the end
      {0x0A, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0x0F}, // negative length
    };
    for (byte[] input : bad) {
      try {
        readAll(input);
        fail(Arrays.toString(input));
      } catch (InvalidProtocolBufferException expected) {
      }
    }
    try {
      WireDecoder.readStringChecked(new byte[] {2, (byte) 0xC3, 0x28}, 0, new ParseResult());
      fail();
    } catch (InvalidProtocolBufferException expected) {
    }
  }
}
