package app.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import org.junit.Test;

public class SnapshotTest {
  private static byte[] bytes(int... values) {
    byte[] array = new byte[values.length];
    for (int i = 0; i < values.length; i++) {
      array[i] = (byte) values[i];
    }
    return array;
  }

  @Test
  public void parsesEachFieldSkipsUnknownOnesAndKeepsTheLastValue() {
    Snapshot snapshot = Snapshot.parseFrom(bytes(
        0x0A, 3, 'l', 'b', 'l', // label
        0x12, 2, 0xC3, 0xA9, // source
        0x18, 0xAC, 0x02, // start time 300
        0x22, 1, 'x', // mime type
        0x28, 0x80, 0x80, 0x80, 0x80, 0x10, // end time 1 << 32
        0x30, 7, // duration
        0x6A, 3, 0x0A, 1, 'a', // an item
        0x6A, 5, 0x0A, 1, 'b', 0x10, 1, // an item with an unknown field
        0x75, 1, 2, 3, 4, // unknown fixed32
        0x7B, 0x08, 1, 0x7C, // unknown group
        0x0A, 1, 'L')); // label again
    assertEquals("L", snapshot.getLabel());
    assertEquals("\u00e9", snapshot.getSource());
    assertEquals(300L, snapshot.getStartTime());
    assertEquals("x", snapshot.getMimeType());
    assertEquals(1L << 32, snapshot.getEndTime());
    assertEquals(7L, snapshot.getDuration());
    assertEquals("", Snapshot.parseFrom(new byte[0]).getLabel());
  }

  @Test
  public void malformedInputIsRefused() {
    byte[][] bad = {
      bytes(0x0A, 5, 'a'), // string past the end
      bytes(0x18, 0x80), // varint past the end
      bytes(0x0C), // end of a group that never started
      bytes(0x0F, 1), // wire type 7
      bytes(0x6A, 2, 0x0A, 5), // item whose string passes the item's end
      bytes(0x7B, 0x08, 1), // group without its end
    };
    for (byte[] input : bad) {
      try {
        Snapshot.parseFrom(input);
        fail(Arrays.toString(input));
      } catch (RuntimeException expected) {
        assertTrue(expected.getCause() instanceof d.b.c.InvalidProtocolBufferException);
      }
    }
  }
}
