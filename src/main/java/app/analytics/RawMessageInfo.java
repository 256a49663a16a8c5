/*
 * Holds a message schema: default instance, encoded info string and object table. At construction
 * it decodes a flags value from the info string's leading chars. getSyntax and isMessageSet read
 * bits 0 and 1 of that value.
 */
package app.analytics;

/** Represents the schema of a proto message. */
final class RawMessageInfo implements MessageInfo {
  private final int flags;
  private final FieldValue defaultInstance;
  private final String info;
  private final Object[] objects;

  RawMessageInfo(FieldValue defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;

    // Read the flags.
    char c = info.charAt(0);
    if (c < 0xD800) {
      flags = c;
    } else {
      int result = c & 0x1FFF;
      int shift = 13;
      int index = 1;
      while ((c = info.charAt(index)) >= 0xD800) {
        result |= (c & 0x1FFF) << shift;
        shift += 13;
        index++;
      }
      flags = result | (c << shift);
    }
  }

  @Override
  public final FieldValue getDefaultInstance() {
    return defaultInstance;
  }

  final String getInfo() {
    return info;
  }

  final Object[] getObjects() {
    return objects;
  }

  @Override
  public final int getSyntax() {
    // With the example value 16385, bit 0 is set, so the syntax is PROTO2, and bit 1 is clear, so
    // isMessageSet is false.
    return (flags & 0x1) == 0x1
        ? GeneratedMessage.Syntax.PROTO2
        : GeneratedMessage.Syntax.PROTO3;
  }

  @Override
  public final boolean isMessageSet() {
    return (flags & 0x2) == 0x2;
  }
}
