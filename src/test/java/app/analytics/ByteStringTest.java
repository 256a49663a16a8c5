/*
 * Tests ByteString construction from bytes and text, UTF-8 decoding and validation, substrings,
 * equality, hash codes and bounds checks. It also covers the unsigned comparator and the byte
 * iterator.
 */
package app.analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Test;

public class ByteStringTest {
  /**
   * Places the values at offset 1 in an array with a spare zero byte at each end and copies only
   * that range, so the result holds just the given values.
   */
  private static ByteString bytes(int... values) {
    byte[] array = new byte[values.length + 2];
    for (int i = 0; i < values.length; i++) {
      array[i + 1] = (byte) values[i];
    }
    return ByteString.copyFrom(array, 1, values.length);
  }

  @Test
  public void buildsFromBytesAndTextAndTakesSubstrings() {
    ByteString text = ByteString.copyFrom("h\u00e9llo");
    // é takes two bytes in UTF-8 (0xC3 0xA9), so the five-character text is six bytes and byte 1
    // is 0xC3.
    assertEquals(6, text.size());
    assertEquals((byte) 0xC3, text.byteAt(1));
    assertEquals("h\u00e9llo", text.toStringUtf8());
    assertTrue(text.isValidUtf8());
    // Bytes 3 to 6 are "llo" because é occupies bytes 1 and 2.
    assertEquals("llo", text.substring(3, 6).toStringUtf8());
    assertEquals(0, text.substring(2, 2).size());
    assertEquals("", ByteString.EMPTY.toStringUtf8());
    // A lone 0xC3 starts a two-byte sequence with no continuation byte, so it is not valid UTF-8.
    assertFalse(bytes(0xC3).isValidUtf8());
    assertEquals(bytes(1, 2, 3), bytes(1, 2, 3));
    assertEquals(bytes(1, 2, 3).hashCode(), bytes(1, 2, 3).hashCode());
    assertNotEquals(bytes(1, 2, 3), bytes(1, 2, 4));
    assertNotEquals(bytes(1, 2), bytes(1, 2, 3));
  }

  @Test
  public void rejectsRangesOutsideTheBytes() {
    // Each range is invalid for six bytes: a negative start, a start after the end, and an end
    // past the size.
    int[][] ranges = {{-1, 2}, {3, 2}, {0, 7}};
    for (int[] range : ranges) {
      try {
        ByteString.copyFrom("abcdef").substring(range[0], range[1]);
        fail("range " + range[0] + ".." + range[1]);
      } catch (IndexOutOfBoundsException expected) {
      }
    }
    try {
      // Offset 2 plus length 3 ends at 5, beyond the 4-byte array.
      ByteString.copyFrom(new byte[4], 2, 3);
      fail();
    } catch (IndexOutOfBoundsException expected) {
    }
  }

  @Test
  public void comparesUnsignedThenByLength() {
    ByteStringComparator comparator = new ByteStringComparator();
    // Bytes compare unsigned, so 0x80 (128) sorts after 0x01. 0xFF beats 0x7F before length is
    // considered. When one string is a prefix of the other, the shorter comes first.
    assertTrue(comparator.compare(bytes(0x01), bytes(0x80)) < 0);
    assertTrue(comparator.compare(bytes(0xFF), bytes(0x7F, 0x00)) > 0);
    assertTrue(comparator.compare(bytes(1), bytes(1, 0)) < 0);
    assertEquals(0, comparator.compare(bytes(5, 6), bytes(5, 6)));
  }

  @Test
  public void iteratesEachByteThenStops() {
    List<Byte> seen = new ArrayList<>();
    Iterator<?> iterator = bytes(7, 0x90).iterator();
    while (iterator.hasNext()) {
      seen.add((Byte) iterator.next());
    }
    assertArrayEquals(new Object[] {(byte) 7, (byte) 0x90}, seen.toArray());
    try {
      // After the last byte, next throws NoSuchElementException instead of returning a value.
      iterator.next();
      fail();
    } catch (NoSuchElementException expected) {
    }
  }
}
