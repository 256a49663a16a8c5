/*
 * Checks the UTF-8 helper against the JDK encoder on text that mixes one-, two-, three- and
 * four-byte characters. It also feeds the helper malformed input, input cut off mid-character and
 * unpaired surrogates. encode writes into the caller's array starting at an offset and returns the
 * index just past the last byte it wrote.
 */
package app.analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;

public class Utf8Test {
  /**
   * One character of each encoded width: 'a' takes 1 byte, é 2, € 3 and the surrogate pair 4, plus
   * 'z', for 11 bytes in all.
   */
  private static final String TEXT = "a\u00e9\u20ac\uD83D\uDE00z";

  private static byte[] bytes(int... values) {
    byte[] array = new byte[values.length];
    for (int i = 0; i < values.length; i++) {
      array[i] = (byte) values[i];
    }
    return array;
  }

  @Test
  public void encodesAndDecodesEveryWidth() throws Exception {
    byte[] expected = TEXT.getBytes(StandardCharsets.UTF_8);
    assertEquals(expected.length, Utf8.encodedLength(TEXT));
    // The two spare bytes let the encoded text start at offset 1 instead of 0.
    byte[] out = new byte[expected.length + 2];
    // The return value is the end position: offset 1 plus 11 bytes gives 12.
    assertEquals(expected.length + 1, Utf8.encode(TEXT, out, 1, expected.length));
    assertArrayEquals(expected, Arrays.copyOfRange(out, 1, expected.length + 1));
    assertEquals(TEXT, Utf8.decode(out, 1, expected.length));
    assertTrue(Utf8.isValidUtf8(expected, 0, expected.length));
  }

  @Test
  public void refusesMalformedOrCutInput() {
    byte[][] bad = {
      bytes(0xC0, 0x80), // overlong
      bytes(0xED, 0xA0, 0x80), // encoded surrogate
      bytes(0xF4, 0x90, 0x80, 0x80), // past U+10FFFF
      bytes(0xF9, 0x80, 0x80, 0x80), // no lead byte past F4
      bytes(0xE2, 0x28, 0xA1), // bad continuation
    };
    for (byte[] input : bad) {
      assertFalse(Arrays.toString(input), Utf8.isValidUtf8(input, 0, input.length));
      try {
        Utf8.decode(input, 0, input.length);
        fail(Arrays.toString(input));
      } catch (InvalidProtocolBufferException expected) {
      }
    }
    // An 'a' followed by only the first three bytes of a four-byte sequence, so the input ends
    // inside a character.
    byte[] cut = bytes(0x61, 0xF0, 0x9F, 0x98);
    assertFalse(Utf8.isValidUtf8(cut, 0, cut.length));
    try {
      Utf8.decode(cut, 0, cut.length);
      fail();
    } catch (InvalidProtocolBufferException expected) {
    }
  }

  @Test
  public void refusesUnpairedSurrogatesAndShortBuffers() {
    // A high surrogate with nothing after it, and a low surrogate with nothing before it.
    for (String text : new String[] {"x\uD83D", "\uDE00y"}) {
      try {
        Utf8.encode(text, new byte[8], 0, 8);
        fail(text);
      } catch (Utf8IndexException expected) {
      }
    }
    try {
      // The euro sign needs three bytes but the buffer holds two, so the write runs off the end of
      // the array.
      Utf8.encode("\u20ac", new byte[2], 0, 2);
      fail();
    } catch (ArrayIndexOutOfBoundsException expected) {
    }
  }
}
