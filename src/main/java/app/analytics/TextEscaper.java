/*
 * Escapes each byte of a ByteString for a text dump. Newline, return, tab, both quotes and
 * backslash get two-char escapes, bytes 0x20 to 0x7E are copied, and any other byte becomes a
 * backslash and three octal digits.
 */
package app.analytics;

/** Escapes bytes for display: printable ASCII as is, the rest as C escapes. */
final class TextEscaper {
  private TextEscaper() {}

  static String escapeBytes(ByteString bytes) {
    StringBuilder out = new StringBuilder(bytes.size());
    for (int i = 0; i < bytes.size(); i++) {
      // Masking with 0xFF maps signed bytes to 0 to 255, so 0xC3 (-61) prints as \303.
      int b = bytes.byteAt(i) & 0xFF;
      switch (b) {
        case '\n': out.append("\\n"); break;
        case '\r': out.append("\\r"); break;
        case '\t': out.append("\\t"); break;
        case '"': out.append("\\\""); break;
        case '\'': out.append("\\'"); break;
        case '\\': out.append("\\\\"); break;
        default:
          if (b >= 0x20 && b < 0x7F) {
            out.append((char) b);
          } else {
            out.append('\\').append((char) ('0' + (b >>> 6))).append((char) ('0' + ((b >>> 3) & 7)))
                .append((char) ('0' + (b & 7)));
          }
      }
    }
    return out.toString();
  }
}
