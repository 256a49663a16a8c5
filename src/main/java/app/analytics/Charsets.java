package app.analytics;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Shared charset, empty array and UTF-8 helpers of the runtime. */
final class Charsets {
  static final Charset UTF_8 = StandardCharsets.UTF_8;
  static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

  private Charsets() {}

  static String decodeUtf8(byte[] bytes) {
    return new String(bytes, UTF_8);
  }

  static boolean isValidUtf8(byte[] bytes) {
    return Utf8.isValidUtf8(bytes, 0, bytes.length);
  }
}
