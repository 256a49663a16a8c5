/*
 * Tests generated message builders for a batch of flag values, a flag set and a list of longs,
 * reading fields back after each build. The first test depends on two rules. Calling build with no
 * change in between returns the same instance. Changing the builder after a build never alters a
 * message that was already built. The last test checks that a repeated-field add containing a null
 * leaves the list as it was before that call.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import org.junit.Test;

public class MessagesTest {
  @Test
  public void buildsMessagesAndCopiesThemBeforeTheNextChange() {
    // This same unbuilt builder is added again later to make an equal batch, so batch equality
    // must go by field values rather than by item instances.
    FlagValue.Builder value = FlagValue.newBuilder().setLongValue(5).setStringValue("s");
    EventBatch.EventBatchBuilder builder = EventBatch.newBuilder()
        .setName("batch")
        .setStartTime(10)
        .addItem(value)
        .addAllItems(Arrays.asList(FlagValue.newBuilder().setDoubleValue(0.5).build()));
    EventBatch first = builder.build();
    assertEquals("batch", first.getName());
    assertTrue(first.hasStartTime());
    assertFalse(first.hasEndTime());
    assertEquals(2, first.getItemsCount());
    assertEquals(5L, first.getItem(0).getLongValue());
    assertEquals(0.5, first.getItem(1).getDoubleValue(), 0);
    // Nothing changed since the last build, so the builder returns the instance it already built.
    assertSame(first, builder.build());

    // The end time and the item removal apply only to the new message, so first still has two
    // items and no end time.
    EventBatch second = builder.setEndTime(20).removeItem(0).build();
    assertFalse(first.hasEndTime());
    assertEquals(2, first.getItemsCount());
    assertEquals(20L, second.getEndTime());
    assertEquals(1, second.getItemsCount());
    assertNotEquals(first, second);
    // This batch is built from scratch with the same name, start time and items, so it must equal
    // first and have the same hash code.
    EventBatch again = EventBatch.newBuilder().setName("batch").setStartTime(10)
        .addItem(value).addItem(first.getItem(1)).build();
    assertEquals(first, again);
    assertEquals(first.hashCode(), again.hashCode());
    try {
      // The item list of a built message is read-only, so adding to it throws.
      first.getItemsList().add(first.getItem(0));
      fail();
    } catch (UnsupportedOperationException expected) {
    }
  }

  @Test
  public void flagSetsReadTheFlagAtTheGivenIndex() {
    // Two builders made from the same default instance must still produce two distinct flag
    // objects.
    FlagSet.Builder builder = FlagSet.newBuilder()
        .addFlag(GeneratedMessage.getDefaultInstance(Flag.class).createBuilder())
        .addFlag(GeneratedMessage.getDefaultInstance(Flag.class).createBuilder());
    FlagSet set = builder.build();
    assertNotSame(set.getFlag(0), set.getFlag(1));
    // getFlag on the message and on its builder both return the element stored at that index of
    // the list.
    assertSame(set.getFlagList().get(1), set.getFlag(1));
    assertSame(set.getFlagList().get(1), builder.getFlag(1));
  }

  @Test
  public void repeatedFieldsAddReadAndRollBackANullElement() {
    // setValue fills the singular field and addValue the repeated one, which is why hasValue is
    // true later on.
    LongListMessage.Builder builder = LongListMessage.newBuilder().setValue(3).addValue(7);
    builder.addAllValues(Arrays.asList(8L, 9L));
    try {
      // The null makes the call throw. The 10 added before it is taken back, so the built list
      // ends at 9.
      builder.addAllValues(Arrays.asList(10L, null));
      fail();
    } catch (NullPointerException expected) {
    }
    LongListMessage message = builder.build();
    assertEquals(Arrays.asList(7L, 8L, 9L), message.getValuesList());
    assertEquals(9L, message.getValueAt(2));
    assertTrue(message.hasValue());
    // A cleared, empty repeated field builds with zero elements.
    assertEquals(0, LongListMessage.newBuilder().clearValues().build().getValuesCount());
  }
}
