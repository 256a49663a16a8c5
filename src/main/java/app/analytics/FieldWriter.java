/*
 * Implementations take a message's fields one call per field. The method a caller picks must match
 * the field's declared kind, not just its Java type: int32, uint32, sint32, fixed32, sfixed32 and
 * enum all take an int. Repeated fields go through the list methods. Nested groups and messages
 * carry a SchemaHolder with the value. getFieldOrder tells the caller which order the writer
 * expects fields in.
 */
package app.analytics;

import java.util.List;

/** Receives the fields of a message, each by its number and kind. */
interface FieldWriter {
  /**
   * Returns Kind.ASCENDING or Kind.DESCENDING, and the runtime's writers are set to ascending
   * through Constants.WRITER_FIELD_ORDER.
   */
  int getFieldOrder();
  void writeInt32(int fieldNumber, int value);
  void writeFixed32(int fieldNumber, int value);
  void writeUInt32(int fieldNumber, int value);
  void writeSFixed32(int fieldNumber, int value);
  void writeSInt32(int fieldNumber, int value);
  void writeInt64(int fieldNumber, long value);
  void writeSInt64(int fieldNumber, long value);
  void writeFixed64(int fieldNumber, long value);
  void writeSFixed64(int fieldNumber, long value);
  void writeFloat(int fieldNumber, float value);
  void writeDouble(int fieldNumber, double value);
  void writeEnum(int fieldNumber, int value);
  void writeUInt64(int fieldNumber, long value);
  /**
   * The packed argument says whether the field is declared packed; string, bytes, group and
   * message lists take no such flag.
   */
  void writeInt32List(int fieldNumber, List<Integer> value, boolean packed);
  void writeInt64List(int fieldNumber, List<Long> value, boolean packed);
  void writeUInt32List(int fieldNumber, List<Integer> value, boolean packed);
  void writeFixed32List(int fieldNumber, List<Integer> value, boolean packed);
  void writeUInt64List(int fieldNumber, List<Long> value, boolean packed);
  void writeSInt64List(int fieldNumber, List<Long> value, boolean packed);
  void writeFixed64List(int fieldNumber, List<Long> value, boolean packed);
  void writeSFixed32List(int fieldNumber, List<Integer> value, boolean packed);
  void writeSInt32List(int fieldNumber, List<Integer> value, boolean packed);
  void writeSFixed64List(int fieldNumber, List<Long> value, boolean packed);
  void writeFloatList(int fieldNumber, List<Float> value, boolean packed);
  void writeDoubleList(int fieldNumber, List<Double> value, boolean packed);
  void writeEnumList(int fieldNumber, List<Integer> value, boolean packed);
  void writeBoolList(int fieldNumber, List<Boolean> value, boolean packed);
  void writeStringList(int fieldNumber, List<String> value);
  void writeBytesList(int fieldNumber, List<ByteString> value);
  void writeBytes(int fieldNumber, ByteString value);
  void writeString(int fieldNumber, String value);
  void writeBool(int fieldNumber, boolean value);
  /**
   * A value typed only as Object comes with its SchemaHolder, so the writer can reach the nested
   * message's fields.
   */
  void writeGroupList(int fieldNumber, List<?> value, SchemaHolder schema);
  void writeMessageList(int fieldNumber, List<?> value, SchemaHolder schema);
  void writeGroup(int fieldNumber, Object value, SchemaHolder schema);
  void writeStartGroup(int fieldNumber);
  void writeEndGroup(int fieldNumber);
  void writeMessage(int fieldNumber, Object value, SchemaHolder schema);
  void writeObject(int fieldNumber, Object value);
}
