/*
 * Writes every protobuf field kind through CodedOutputStreamWriter and compares the bytes, as
 * spaced upper-case hex, with the expected wire format. It then reads data back through
 * WireDecoder and an UnknownFieldSet. All decoder calls in one pass share a single ParseResult.
 * Each read returns the next offset and leaves its value in intValue, longValue or object, so a
 * value must be taken before the next read overwrites it. Reading a field starts by reading its
 * tag as a varint and passing that tag to the field read.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HexFormat;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import org.junit.Test;

public class WireFormatTest {
  /**
   * Shared buffer and writer for the field-by-field read test. written() copies out only the part
   * the stream has filled.
   */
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
    // Each step of the loop reads one tag and then that field's body, and the returned offset
    // carries into the next step.
    while (offset < data.length) {
      offset = WireDecoder.readVarint32(data, offset, result);
      offset = WireDecoder.readField(result.intValue, data, offset, data.length, fields, result);
    }
    assertEquals(data.length, offset);
    return fields;
  }

  private static String hex(byte[] bytes) {
    return HexFormat.ofDelimiter(" ").withUpperCase().formatHex(bytes);
  }

  /**
   * Each call gets a fresh 64-byte buffer, so the expected string shows only what this one write
   * produced.
   */
  private static void assertWrites(String expected, Consumer<FieldWriter> write) {
    byte[] bytes = new byte[64];
    CodedOutputStream stream = CodedOutputStream.newInstance(bytes);
    write.accept(CodedOutputStreamWriter.wrap(stream));
    assertEquals(expected, hex(Arrays.copyOf(bytes, stream.position())));
  }

  /**
   * Runs the same list write twice, packed and unpacked, and checks it against the two expected
   * forms.
   */
  private static void assertList(String packed, String unpacked, BiConsumer<FieldWriter, Boolean> write) {
    assertWrites(packed, w -> write.accept(w, true));
    assertWrites(unpacked, w -> write.accept(w, false));
  }

  @Test
  public void eachFieldKindWritesItsWireFormat() {
    // A tag byte is the field number shifted left three bits, OR'd with the wire type: field 1 as
    // a varint gives 1<<3|0 = 08, and 150 takes two varint bytes, 96 01.
    assertWrites("08 96 01", w -> w.writeInt32(1, 150));
    // A negative int32 is sign-extended to 64 bits, so -1 takes ten varint bytes.
    assertWrites("10 FF FF FF FF FF FF FF FF FF 01", w -> w.writeInt32(2, -1));
    assertWrites("15 01 00 00 00", w -> w.writeFixed32(2, 1));
    assertWrites("18 AC 02", w -> w.writeUInt32(3, 300));
    // sint32 uses zigzag encoding: -2 becomes (-2<<1)^(-2>>31) = 3, which fits in one byte.
    assertWrites("20 03", w -> w.writeSInt32(4, -2));
    assertWrites("2D FE FF FF FF", w -> w.writeSFixed32(5, -2));
    assertWrites("30 FF FF FF FF FF FF FF FF FF 01", w -> w.writeInt64(6, -1L));
    assertWrites("38 AC 02", w -> w.writeUInt64(7, 300L));
    assertWrites("40 05", w -> w.writeSInt64(8, -3L));
    // Fixed-width kinds write little-endian bytes after a tag with wire type 1 (64-bit) or 5
    // (32-bit): field 9 with type 1 gives 49.
    assertWrites("49 07 00 00 00 00 00 00 00", w -> w.writeFixed64(9, 7L));
    assertWrites("51 FE FF FF FF FF FF FF FF", w -> w.writeSFixed64(10, -2L));
    assertWrites("5D 00 00 C0 3F", w -> w.writeFloat(11, 1.5f));
    assertWrites("61 00 00 00 00 00 00 02 C0", w -> w.writeDouble(12, -2.25));
    assertWrites("68 02", w -> w.writeEnum(13, 2));
    assertWrites("70 01", w -> w.writeBool(14, true));
    assertWrites("7A 02 68 69", w -> w.writeString(15, "hi"));
    assertWrites("82 01 01 7A", w -> w.writeBytes(16, ByteString.copyFrom("z")));
    // Field 17 needs a two-byte tag. Start group uses wire type 3 (17<<3|3 = 139, written 8B 01)
    // and end group uses type 4 (8C 01), with the nested field between them.
    assertWrites("8B 01 08 01 8C 01", w -> {
      w.writeStartGroup(17);
      w.writeUInt64(1, 1L);
      w.writeEndGroup(17);
    });

    // A packed list is one length-delimited field (tag 0A) whose length counts all element bytes:
    // 1 byte plus ten for -1 gives 0B. An unpacked list repeats the field tag before each element.
    assertList("0A 0B 01 FF FF FF FF FF FF FF FF FF 01", "08 01 08 FF FF FF FF FF FF FF FF FF 01",
        (w, packed) -> w.writeInt32List(1, Arrays.asList(1, -1), packed));
    assertList("0A 02 01 02", "08 01 08 02", (w, packed) -> w.writeInt64List(1, Arrays.asList(1L, 2L), packed));
    assertList("0A 03 01 AC 02", "08 01 08 AC 02", (w, packed) -> w.writeUInt32List(1, Arrays.asList(1, 300), packed));
    assertList("0A 03 01 AC 02", "08 01 08 AC 02", (w, packed) -> w.writeUInt64List(1, Arrays.asList(1L, 300L), packed));
    assertList("0A 02 01 04", "08 01 08 04", (w, packed) -> w.writeSInt32List(1, Arrays.asList(-1, 2), packed));
    assertList("0A 02 05 02", "08 05 08 02", (w, packed) -> w.writeSInt64List(1, Arrays.asList(-3L, 1L), packed));
    // Packed fixed32 elements take four bytes each, so two elements give a length of 08.
    assertList("0A 08 01 00 00 00 FF FF FF FF", "0D 01 00 00 00 0D FF FF FF FF",
        (w, packed) -> w.writeFixed32List(1, Arrays.asList(1, -1), packed));
    assertList("0A 04 FE FF FF FF", "0D FE FF FF FF", (w, packed) -> w.writeSFixed32List(1, Arrays.asList(-2), packed));
    assertList("0A 08 07 00 00 00 00 00 00 00", "09 07 00 00 00 00 00 00 00",
        (w, packed) -> w.writeFixed64List(1, Arrays.asList(7L), packed));
    assertList("0A 08 FE FF FF FF FF FF FF FF", "09 FE FF FF FF FF FF FF FF",
        (w, packed) -> w.writeSFixed64List(1, Arrays.asList(-2L), packed));
    assertList("0A 04 00 00 C0 3F", "0D 00 00 C0 3F", (w, packed) -> w.writeFloatList(1, Arrays.asList(1.5f), packed));
    assertList("0A 08 00 00 00 00 00 00 02 C0", "09 00 00 00 00 00 00 02 C0",
        (w, packed) -> w.writeDoubleList(1, Arrays.asList(-2.25), packed));
    assertList("0A 03 02 AC 02", "08 02 08 AC 02", (w, packed) -> w.writeEnumList(1, Arrays.asList(2, 300), packed));
    assertList("0A 02 01 00", "08 01 08 00", (w, packed) -> w.writeBoolList(1, Arrays.asList(true, false), packed));
    // An empty list still writes a zero-length packed field when packed, but nothing at all when
    // unpacked.
    assertList("0A 00", "", (w, packed) -> w.writeInt32List(1, Arrays.asList(), packed));

    // A lazy list writes each element in the form it holds; strings and bytes are never packed.
    LazyStringArrayList strings = new LazyStringArrayList();
    strings.add("x");
    strings.add(ByteString.copyFrom("y"));
    assertWrites("0A 01 78 0A 01 79", w -> w.writeStringList(1, strings));
    // An empty ByteString is still written as a field of length zero.
    assertWrites("0A 00 0A 01 7A", w -> w.writeBytesList(1, Arrays.asList(ByteString.EMPTY, ByteString.copyFrom("z"))));
  }

  @Test
  public void unknownFieldsOfEachWireTypeWriteBackTheBytesTheyWereReadFrom() throws Exception {
    byte[] data = {
      0x08, (byte) 0x96, 0x01, // 1: varint
      0x11, 8, 7, 6, 5, 4, 3, 2, 1, // 2: fixed64
      0x1A, 2, 'a', 'b', // 3: length-delimited
      0x23, 0x08, 0x01, 0x24, // 4: group holding a varint
      0x2D, 1, 0, 0, 0, // 5: fixed32
    };
    UnknownFieldSet all = readAll(data);
    byte[] again = new byte[data.length];
    // Writing the set back must give the same bytes in the same order, which the hex comparison
    // checks.
    all.writeFields(CodedOutputStreamWriter.wrap(CodedOutputStream.newInstance(again)));
    assertEquals(hex(data), hex(again));
    // computeSerializedSize must agree with the number of bytes actually written.
    assertEquals(data.length, all.computeSerializedSize());
    // skipField must step over every field, the group included, and stop exactly at the end of the
    // data.
    assertEquals(data.length, skipAll(data));
    // Reading the rewritten bytes must give an equal set with the same hash code.
    assertEquals(all, readAll(again));
    assertEquals(all.hashCode(), readAll(again).hashCode());
  }

  @Test
  public void readsWhatTheWriterWroteFieldByField() throws Exception {
    // -2 as a uint64 is a ten-byte varint and reads back as the same 64-bit value.
    writer.writeUInt64(1, -2L);
    // Three- and four-byte characters make readStringChecked validate multi-byte UTF-8 while
    // reading.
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
    // Tag reads between values only advance the offset; the tag values themselves are not checked.
    offset = WireDecoder.readVarint32(data, offset, result);
    offset = WireDecoder.readStringChecked(data, offset, result);
    assertEquals("\u20ac\uD83D\uDE00", result.object);
    offset = WireDecoder.readVarint32(data, offset, result);
    offset = WireDecoder.readBytes(data, offset, result);
    assertEquals(ByteString.copyFrom("ab"), result.object);
    offset = WireDecoder.readVarint32(data, offset, result);
    // readField receives the group's start tag, already read, and reads the group into a separate
    // set.
    int groupTag = result.intValue;
    UnknownFieldSet group = UnknownFieldSet.newInstance();
    offset = WireDecoder.readField(groupTag, data, offset, data.length, group, result);
    offset = WireDecoder.readVarint32(data, offset, result);
    IntArrayList packed = new IntArrayList();
    // The packed field holds 1, 300 and -1, and -1 comes back as an int after its ten-byte
    // encoding.
    offset = WireDecoder.readPackedVarints(data, offset, packed, result);
    assertEquals(Arrays.asList(1, 300, -1), packed);
    offset = WireDecoder.readVarint32(data, offset, result);
    IntArrayList repeated = new IntArrayList();
    // Both 7 and 8 come back, each with its own tag in the data, and the offset then sits at the
    // end, so the second tag is consumed here.
    offset = WireDecoder.readRepeatedVarint(result.intValue, data, offset, data.length, repeated, result);
    assertEquals(Arrays.asList(7, 8), repeated);
    assertEquals(data.length, offset);
  }

  /**
   * Works like readAll but skips fields instead of keeping them, and returns the offset where it
   * stopped.
   */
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
      // Length 2 followed by C3 28: C3 starts a two-byte character, but 28 is not a continuation
      // byte.
      WireDecoder.readStringChecked(new byte[] {2, (byte) 0xC3, 0x28}, 0, new ParseResult());
      fail();
    } catch (InvalidProtocolBufferException expected) {
    }
  }
}
