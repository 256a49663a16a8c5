/*
 * Appends one field to a text dump, indented two spaces per level, then the name, then either a
 * braced nested block for an UnknownFieldSet or a colon and the value, with strings and byte
 * strings quoted and escaped through TextEscaper.
 */
package app.analytics;

/** Prints field values in a readable text form, one "name: value" line each. */
final class MessageDumper {
  private MessageDumper() {}

  static void printValue(StringBuilder builder, int level, String name, Object value) {
    for (int i = 0; i < level; i++) {
      builder.append("  ");
    }
    builder.append(name);
    if (value instanceof UnknownFieldSet) {
      builder.append(" {\n");
      ((UnknownFieldSet) value).printTo(builder, level + 1);
      // The closing brace returns to the caller's level, so at level 1 the block ends with "  }".
      for (int i = 0; i < level; i++) {
        builder.append("  ");
      }
      builder.append("}\n");
      return;
    }
    builder.append(": ");
    if (value instanceof String) {
      builder.append('"').append(TextEscaper.escapeBytes(ByteString.copyFrom((String) value)))
          .append('"');
    } else if (value instanceof ByteString) {
      builder.append('"').append(TextEscaper.escapeBytes((ByteString) value)).append('"');
    } else {
      builder.append(value);
    }
    builder.append('\n');
  }
}
