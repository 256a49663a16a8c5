/*
 * Adapts a CodedOutputStream to the FieldWriter interface so schema code can emit fields one call
 * at a time. Each scalar method forwards to the stream's tagged write. Each list method writes
 * either one tagged entry per element or, when packed, a single length-delimited field. A stream
 * keeps one adapter: the constructor stores itself in output.writer and wrap returns that stored
 * instance. Nested messages and groups go to a SchemaHolder, which writes their fields back
 * through the stream's registered writer.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

import java.util.List;

final class CodedOutputStreamWriter implements FieldWriter {
    private final CodedOutputStream output;

    /**
     * Private so that instances come from wrap, which keeps one writer per stream.
     */
    private CodedOutputStreamWriter(CodedOutputStream codedOutput) {
        Checks.checkNotNull(codedOutput, DecryptString.decryptString("e65b00073b2443b2dfb568c195efc4ce"));
        this.output = codedOutput;
        // This back-reference lets wrap and writeGroup find the adapter from the stream alone.
        this.output.writer = this;
    }

    /**
     * Returns the writer already registered on the stream when there is one, so only the first
     * call for a given stream allocates.
     */
    public static CodedOutputStreamWriter wrap(CodedOutputStream output) {
        CodedOutputStreamWriter wrapper = output.writer;
        return wrapper != null ? wrapper : new CodedOutputStreamWriter(output);
    }

    @Override
    public final int getFieldOrder() {
        return GeneratedMessage.Constants.WRITER_FIELD_ORDER;
    }

    @Override
    public final void writeInt32(int fieldNumber, int value) {
        this.output.writeInt32(fieldNumber, value);
    }

    @Override
    public final void writeFixed32(int fieldNumber, int value) {
        this.output.writeFixed32(fieldNumber, value);
    }

    @Override
    public final void writeUInt32(int fieldNumber, int value) {
        this.output.writeUInt32(fieldNumber, value);
    }

    /**
     * sfixed32 and fixed32 occupy the same four bytes and differ only in how a reader interprets
     * the sign, so one stream call serves both.
     */
    @Override
    public final void writeSFixed32(int fieldNumber, int value) {
        this.output.writeFixed32(fieldNumber, value);
    }

    @Override
    public final void writeSInt32(int fieldNumber, int value) {
        this.output.writeSInt32(fieldNumber, value);
    }

    /**
     * Signed and unsigned 64-bit values produce identical varint bytes in the wire format, so the
     * unsigned stream call also carries int64.
     */
    @Override
    public final void writeInt64(int fieldNumber, long value) {
        this.output.writeUInt64(fieldNumber, value);
    }

    @Override
    public final void writeSInt64(int fieldNumber, long value) {
        this.output.writeSInt64(fieldNumber, value);
    }

    @Override
    public final void writeFixed64(int fieldNumber, long value) {
        this.output.writeFixed64(fieldNumber, value);
    }

    @Override
    public final void writeSFixed64(int fieldNumber, long value) {
        this.output.writeFixed64(fieldNumber, value);
    }

    @Override
    public final void writeFloat(int fieldNumber, float value) {
        this.output.writeFloat(fieldNumber, value);
    }

    @Override
    public final void writeDouble(int fieldNumber, double value) {
        this.output.writeDouble(fieldNumber, value);
    }

    /**
     * Enum numbers are emitted as int32 varints, the same form writeInt32 uses.
     */
    @Override
    public final void writeEnum(int fieldNumber, int value) {
        this.output.writeInt32(fieldNumber, value);
    }

    @Override
    public final void writeUInt64(int fieldNumber, long value) {
        this.output.writeUInt64(fieldNumber, value);
    }

    /**
     * Packed form is one tag with wire type 2 (length-delimited), then the payload byte count as a
     * varint, then the bare values. The size pass must run before any value is written because the
     * length precedes the data. For example, values [1, 300] take 1 and 2 bytes, so 3 is written
     * as the length, followed by 3 value bytes.
     */
    @Override
    public final void writeInt32List(int fieldNumber, List<Integer> value, boolean packed) {
        int i = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int fieldSize = 0;
            for (int i2 = 0; i2 < value.size(); i2++) {
                fieldSize += CodedOutputStream.computeInt32SizeNoTag(value.get(i2).intValue());
            }
            this.output.writeUInt32NoTag(fieldSize);
            while (i < value.size()) {
                this.output.writeInt32NoTag(value.get(i).intValue());
                i++;
            }
            // Returning here keeps the unpacked loop below from writing the same values a second
            // time.
            return;
        }
        // In unpacked form every element carries its own tag. An empty list writes nothing here,
        // while the packed branch above still writes a tag and a zero length.
        while (i < value.size()) {
            this.output.writeInt32(fieldNumber, value.get(i).intValue());
            i++;
        }
    }

    /**
     * The size pass and the write pass must agree byte for byte. int64 sizing with a uint64 write
     * gives the same length for every value because both use the same varint.
     */
    @Override
    public final void writeInt64List(int fieldNumber, List<Long> value, boolean packed) {
        int i = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int fieldSize = 0;
            for (int i2 = 0; i2 < value.size(); i2++) {
                fieldSize += CodedOutputStream.computeInt64SizeNoTag(value.get(i2).longValue());
            }
            this.output.writeUInt32NoTag(fieldSize);
            while (i < value.size()) {
                this.output.writeUInt64NoTag(value.get(i).longValue());
                i++;
            }
            return;
        }
        while (i < value.size()) {
            this.output.writeInt64(fieldNumber, value.get(i).longValue());
            i++;
        }
    }

    @Override
    public final void writeUInt32List(int fieldNumber, List<Integer> value, boolean packed) {
        int i = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int fieldSize = 0;
            for (int i2 = 0; i2 < value.size(); i2++) {
                fieldSize += CodedOutputStream.computeUInt32SizeNoTag(value.get(i2).intValue());
            }
            this.output.writeUInt32NoTag(fieldSize);
            while (i < value.size()) {
                this.output.writeUInt32NoTag(value.get(i).intValue());
                i++;
            }
            return;
        }
        while (i < value.size()) {
            this.output.writeUInt32(fieldNumber, value.get(i).intValue());
            i++;
        }
    }

    /**
     * Each fixed32 element is always four bytes, so the length prefix is 4 times the count; three
     * values give 12.
     */
    @Override
    public final void writeFixed32List(int fieldNumber, List<Integer> value, boolean packed) {
        int i = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int fieldSize = 0;
            for (int i2 = 0; i2 < value.size(); i2++) {
                fieldSize += CodedOutputStream.computeFixed32SizeNoTag(value.get(i2).intValue());
            }
            this.output.writeUInt32NoTag(fieldSize);
            while (i < value.size()) {
                this.output.writeFixed32NoTag(value.get(i).intValue());
                i++;
            }
            return;
        }
        while (i < value.size()) {
            this.output.writeFixed32(fieldNumber, value.get(i).intValue());
            i++;
        }
    }

    @Override
    public final void writeUInt64List(int fieldNumber, List<Long> value, boolean packed) {
        int i = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int fieldSize = 0;
            for (int i2 = 0; i2 < value.size(); i2++) {
                fieldSize += CodedOutputStream.computeInt64SizeNoTag(value.get(i2).longValue());
            }
            this.output.writeUInt32NoTag(fieldSize);
            while (i < value.size()) {
                this.output.writeUInt64NoTag(value.get(i).longValue());
                i++;
            }
            return;
        }
        while (i < value.size()) {
            this.output.writeUInt64(fieldNumber, value.get(i).longValue());
            i++;
        }
    }

    /**
     * Zigzag encoding keeps small negative numbers short. For example, -1 maps to 1 and takes one
     * byte, where a plain int64 varint for -1 takes ten.
     */
    @Override
    public final void writeSInt64List(int fieldNumber, List<Long> value, boolean packed) {
        int i = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int fieldSize = 0;
            for (int i2 = 0; i2 < value.size(); i2++) {
                fieldSize += CodedOutputStream.computeSInt64SizeNoTag(value.get(i2).longValue());
            }
            this.output.writeUInt32NoTag(fieldSize);
            while (i < value.size()) {
                this.output.writeSInt64NoTag(value.get(i).longValue());
                i++;
            }
            return;
        }
        while (i < value.size()) {
            this.output.writeSInt64(fieldNumber, value.get(i).longValue());
            i++;
        }
    }

    /**
     * Sizes come from the sfixed64 helper. fixed64 and sfixed64 are both eight bytes, so the
     * prefix matches what writeFixed64NoTag emits.
     */
    @Override
    public final void writeFixed64List(int fieldNumber, List<Long> value, boolean packed) {
        int i = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int fieldSize = 0;
            for (int i2 = 0; i2 < value.size(); i2++) {
                fieldSize += CodedOutputStream.computeSFixed64SizeNoTag(value.get(i2).longValue());
            }
            this.output.writeUInt32NoTag(fieldSize);
            while (i < value.size()) {
                this.output.writeFixed64NoTag(value.get(i).longValue());
                i++;
            }
            return;
        }
        while (i < value.size()) {
            this.output.writeFixed64(fieldNumber, value.get(i).longValue());
            i++;
        }
    }

    /**
     * sfixed32 elements are sized with the sfixed32 helper and written with writeFixed32NoTag;
     * both give four bytes per value.
     */
    @Override
    public final void writeSFixed32List(int fieldNumber, List<Integer> value, boolean packed) {
        int i = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int fieldSize = 0;
            for (int i2 = 0; i2 < value.size(); i2++) {
                fieldSize += CodedOutputStream.computeSFixed32SizeNoTag(value.get(i2).intValue());
            }
            this.output.writeUInt32NoTag(fieldSize);
            while (i < value.size()) {
                this.output.writeFixed32NoTag(value.get(i).intValue());
                i++;
            }
            return;
        }
        while (i < value.size()) {
            this.output.writeFixed32(fieldNumber, value.get(i).intValue());
            i++;
        }
    }

    /**
     * Zigzag maps -2 to 3, so a list [-2, 1] is sized as 1 + 1 = 2 bytes.
     */
    @Override
    public final void writeSInt32List(int fieldNumber, List<Integer> value, boolean packed) {
        int i = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int fieldSize = 0;
            for (int i2 = 0; i2 < value.size(); i2++) {
                fieldSize += CodedOutputStream.computeSInt32SizeNoTag(value.get(i2).intValue());
            }
            this.output.writeUInt32NoTag(fieldSize);
            while (i < value.size()) {
                this.output.writeSInt32NoTag(value.get(i).intValue());
                i++;
            }
            return;
        }
        while (i < value.size()) {
            this.output.writeSInt32(fieldNumber, value.get(i).intValue());
            i++;
        }
    }

    @Override
    public final void writeSFixed64List(int fieldNumber, List<Long> value, boolean packed) {
        int i = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int fieldSize = 0;
            for (int i2 = 0; i2 < value.size(); i2++) {
                fieldSize += CodedOutputStream.computeSFixed64SizeNoTag(value.get(i2).longValue());
            }
            this.output.writeUInt32NoTag(fieldSize);
            while (i < value.size()) {
                this.output.writeFixed64NoTag(value.get(i).longValue());
                i++;
            }
            return;
        }
        while (i < value.size()) {
            this.output.writeFixed64(fieldNumber, value.get(i).longValue());
            i++;
        }
    }

    /**
     * Floats are four bytes each, so n values give a length prefix of 4n.
     */
    @Override
    public final void writeFloatList(int fieldNumber, List<Float> value, boolean packed) {
        int i = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int fieldSize = 0;
            for (int i2 = 0; i2 < value.size(); i2++) {
                fieldSize += CodedOutputStream.computeFloatSizeNoTag(value.get(i2).floatValue());
            }
            this.output.writeUInt32NoTag(fieldSize);
            while (i < value.size()) {
                this.output.writeFloatNoTag(value.get(i).floatValue());
                i++;
            }
            return;
        }
        while (i < value.size()) {
            this.output.writeFloat(fieldNumber, value.get(i).floatValue());
            i++;
        }
    }

    /**
     * Doubles are eight bytes each, so n values give a length prefix of 8n.
     */
    @Override
    public final void writeDoubleList(int fieldNumber, List<Double> value, boolean packed) {
        int i = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int fieldSize = 0;
            for (int i2 = 0; i2 < value.size(); i2++) {
                fieldSize += CodedOutputStream.computeDoubleSizeNoTag(value.get(i2).doubleValue());
            }
            this.output.writeUInt32NoTag(fieldSize);
            while (i < value.size()) {
                this.output.writeDoubleNoTag(value.get(i).doubleValue());
                i++;
            }
            return;
        }
        while (i < value.size()) {
            this.output.writeDouble(fieldNumber, value.get(i).doubleValue());
            i++;
        }
    }

    /**
     * Sizing uses computeEnumSizeNoTag while writing uses writeInt32NoTag. The length prefix is
     * correct only while these two agree for every value.
     */
    @Override
    public final void writeEnumList(int fieldNumber, List<Integer> value, boolean packed) {
        int i = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int fieldSize = 0;
            for (int i2 = 0; i2 < value.size(); i2++) {
                fieldSize += CodedOutputStream.computeEnumSizeNoTag(value.get(i2).intValue());
            }
            this.output.writeUInt32NoTag(fieldSize);
            while (i < value.size()) {
                this.output.writeInt32NoTag(value.get(i).intValue());
                i++;
            }
            return;
        }
        while (i < value.size()) {
            this.output.writeInt32(fieldNumber, value.get(i).intValue());
            i++;
        }
    }

    /**
     * Each bool is one byte, so n values give a length prefix of n.
     */
    @Override
    public final void writeBoolList(int fieldNumber, List<Boolean> value, boolean packed) {
        int i = 0;
        if (packed) {
            this.output.writeTag(fieldNumber, 2);
            int fieldSize = 0;
            for (int i2 = 0; i2 < value.size(); i2++) {
                fieldSize += CodedOutputStream.computeBoolSizeNoTag(value.get(i2).booleanValue());
            }
            this.output.writeUInt32NoTag(fieldSize);
            while (i < value.size()) {
                this.output.writeBoolNoTag(value.get(i).booleanValue());
                i++;
            }
            return;
        }
        while (i < value.size()) {
            this.output.writeBool(fieldNumber, value.get(i).booleanValue());
            i++;
        }
    }

    /**
     * Strings are never packed; each element becomes its own tagged field. For a LazyStringList,
     * the raw element is read so entries already held as ByteString are written as bytes without
     * first becoming a String. A raw element of any other type fails the cast.
     */
    @Override
    public final void writeStringList(int fieldNumber, List<String> value) {
        int i = 0;
        if (value instanceof LazyStringList) {
            LazyStringList lazyList = (LazyStringList) value;
            while (i < value.size()) {
                Object raw = lazyList.getRaw(i);
                if (raw instanceof String) {
                    this.output.writeString(fieldNumber, (String) raw);
                } else {
                    this.output.writeBytes(fieldNumber, (ByteString) raw);
                }
                i++;
            }
            return;
        }
        while (i < value.size()) {
            this.output.writeString(fieldNumber, value.get(i));
            i++;
        }
    }

    /**
     * Each element is written as its own length-delimited field, in list order.
     */
    @Override
    public final void writeBytesList(int fieldNumber, List<ByteString> value) {
        for (int i = 0; i < value.size(); i++) {
            this.output.writeBytes(fieldNumber, value.get(i));
        }
    }

    @Override
    public final void writeBytes(int fieldNumber, ByteString value) {
        this.output.writeBytes(fieldNumber, value);
    }

    @Override
    public final void writeString(int fieldNumber, String value) {
        this.output.writeString(fieldNumber, value);
    }

    @Override
    public final void writeBool(int fieldNumber, boolean value) {
        this.output.writeBool(fieldNumber, value);
    }

    /**
     * Each element becomes a separate group through writeGroup, keeping list order.
     */
    @Override
    public final void writeGroupList(int fieldNumber, List<?> value, SchemaHolder schema) {
        for (int i = 0; i < value.size(); i++) {
            writeGroup(fieldNumber, value.get(i), schema);
        }
    }

    /**
     * Each element is framed as its own message by the stream's writeMessage, in list order.
     */
    @Override
    public final void writeMessageList(int fieldNumber, List<?> value, SchemaHolder schema) {
        for (int i = 0; i < value.size(); i++) {
            writeMessage(fieldNumber, value.get(i), schema);
        }
    }

    /**
     * A group is a start tag (wire type 3), the nested fields, then an end tag (wire type 4) with
     * the same field number. That order must hold or a reader cannot find where the group ends.
     */
    @Override
    public final void writeGroup(int fieldNumber, Object value, SchemaHolder schema) {
        CodedOutputStream stream = this.output;
        FieldValue fieldValue = (FieldValue) value;
        stream.writeTag(fieldNumber, 3);
        // The schema writes the nested fields through the stream's registered writer, so they land
        // between the two group tags.
        schema.writeTo(fieldValue, stream.writer);
        stream.writeTag(fieldNumber, 4);
    }

    /**
     * writeStartGroup and writeEndGroup let a caller frame a group by hand. Each start needs a
     * matching end with the same field number.
     */
    @Override
    public final void writeStartGroup(int fieldNumber) {
        this.output.writeTag(fieldNumber, 3);
    }

    @Override
    public final void writeEndGroup(int fieldNumber) {
        this.output.writeTag(fieldNumber, 4);
    }

    /**
     * The value must be a FieldValue; any other object fails the cast.
     */
    @Override
    public final void writeMessage(int fieldNumber, Object value, SchemaHolder schema) {
        this.output.writeMessage(fieldNumber, (FieldValue) value, schema);
    }

    /**
     * A ByteString is treated as an already serialized payload and written raw. Anything else is
     * cast to FieldValue, so other types throw ClassCastException.
     */
    @Override
    public final void writeObject(int fieldNumber, Object value) {
        if (value instanceof ByteString) {
            this.output.writeRawMessageSetExtension(fieldNumber, (ByteString) value);
        } else {
            this.output.writeMessageSetExtension(fieldNumber, (FieldValue) value);
        }
    }
}
