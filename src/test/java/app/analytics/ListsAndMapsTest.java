/*
 * Exercises the collection types: primitive boolean and double lists, the lazily decoded string
 * list, the map-field map, unknown field sets, the extension set and the small sorted map. Each is
 * checked to behave as an ordinary List or Map while mutable. Each must refuse changes with
 * UnsupportedOperationException once made immutable or frozen. Copies taken earlier must stay
 * independent.
 */
package app.analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ListsAndMapsTest {
  /**
   * Passes only if the change throws UnsupportedOperationException; any other exception propagates
   * and fails the test.
   */
  private static void assertRefused(Runnable change) {
    try {
      change.run();
      fail();
    } catch (UnsupportedOperationException expected) {
    }
  }

  @Test
  @SuppressWarnings("unchecked")
  public void primitiveListsActAsListsUntilMadeImmutable() {
    BooleanArrayList flags = new BooleanArrayList();
    DoubleArrayList numbers = new DoubleArrayList();
    // Twelve entries each: flags are true at 0, 3, 6 and 9, and numbers run 0.0, 0.5 up to 5.5.
    for (int i = 0; i < 12; i++) {
      flags.appendBoolean(i % 3 == 0);
      numbers.addDouble(i / 2.0);
    }
    // Inserting at the front gives 13 flags, and adding a copy of all of them doubles the list to
    // 26.
    flags.add(0, false);
    numbers.add(1, -1.0);
    flags.addAll(flags.mutableCopyWithCapacity(13));
    // remove(Object) drops the value 0.5, so numbers read 0.0, -1.0, 1.0, 1.5; set then replaces
    // the 0.0 with 9.0.
    numbers.remove(Double.valueOf(0.5));
    numbers.set(0, 9.0);
    List<Boolean> plainFlags = new ArrayList<>(flags);
    List<Double> plainNumbers = new ArrayList<>(numbers);
    assertEquals(26, flags.size());
    assertEquals(Arrays.asList(9.0, -1.0, 1.0, 1.5), plainNumbers.subList(0, 4));
    // Equality and hash codes must match plain ArrayLists holding the same boxed values.
    assertEquals(plainFlags, flags);
    assertEquals(plainFlags.hashCode(), flags.hashCode());
    assertEquals(plainNumbers.hashCode(), numbers.hashCode());

    // The copy is taken before makeImmutable, so it stays writable and ends one longer after the
    // add.
    ProtoList<Double> copy = numbers.mutableCopyWithCapacity(20);
    numbers.makeImmutable();
    copy.add(2.0);
    assertEquals(numbers.size() + 1, copy.size());
    assertRefused(() -> numbers.addDouble(1));
    assertRefused(() -> numbers.remove(0));
    try {
      // Index 26 equals the size, so it is out of range.
      flags.get(26);
      fail();
    } catch (IndexOutOfBoundsException expected) {
    }
  }

  @Test
  public void lazyStringListDecodesOnReadAndHasReadOnlyViews() {
    LazyStringArrayList strings = new LazyStringArrayList();
    ByteString good = ByteString.copyFrom("caf\u00e9");
    // A single 0xC3 byte is invalid UTF-8.
    ByteString bad = ByteString.copyFrom(new byte[] {(byte) 0xC3}, 0, 1);
    strings.add("a");
    strings.add(good);
    strings.add(bad);
    // Before any get, the stored element is the ByteString that was added.
    assertSame(good, strings.getRaw(1));
    assertEquals("caf\u00e9", strings.get(1));
    // After get, the stored element for valid bytes is the decoded String.
    assertEquals("caf\u00e9", strings.getRaw(1));
    // Invalid bytes read as the replacement character U+FFFD, but the stored element stays the
    // original ByteString.
    assertEquals("\ufffd", strings.get(2));
    assertSame(bad, strings.getRaw(2));

    LazyStringList view = strings.asUnmodifiable();
    // The unmodifiable view equals its source by content.
    assertEquals(strings, view);
    assertRefused(() -> view.add(good));
    assertRefused(() -> view.getUnmodifiableView().clear());
    LazyStringArrayList other = new LazyStringArrayList();
    other.addAll(strings);
    assertEquals(3, other.size());
    ProtoList<String> copy = strings.mutableCopyWithCapacity(4);
    strings.makeImmutable();
    // Once immutable, asUnmodifiable returns the list itself.
    assertSame(strings, strings.asUnmodifiable());
    assertRefused(() -> strings.add("b"));
    // Removing from the earlier copy leaves the original's first element in place.
    copy.remove(0);
    assertEquals("a", strings.get(0));
  }

  @Test
  public void mapFieldCopiesFreezeAndCompareByContent() {
    // The shared empty map refuses writes; mutableCopy gives a writable map.
    ImmutableLinkedHashMap<String, byte[]> empty = ImmutableLinkedHashMap.empty();
    assertRefused(() -> empty.put("k", new byte[0]));
    ImmutableLinkedHashMap<String, byte[]> map = empty.mutableCopy();
    map.put("k", new byte[] {1, 2});
    Map<String, byte[]> same = new HashMap<>();
    same.put("k", new byte[] {1, 2});
    assertEquals(map, map.mutableCopy());
    // The HashMap holds a different but equal array, so byte-array values compare by content, not
    // by reference.
    assertTrue(map.equals(same));
    assertEquals(map.hashCode(), map.mutableCopy().hashCode());
    try {
      // Null values are rejected with NullPointerException.
      map.put("n", null);
      fail();
    } catch (NullPointerException expected) {
    }
    assertFalse(map.isFrozen());
    map.freeze();
    assertTrue(map.isFrozen());
    assertRefused(() -> map.remove("k"));
    // Adding its own entries is refused after freezing, like any other change.
    assertRefused(() -> map.addAllEntries(map));
  }

  @Test
  public void unknownFieldSetsStoreUntilImmutableAndConcatenate() {
    // The shared default instance is immutable.
    assertRefused(() -> UnknownFieldSet.getDefaultInstance().storeField(8, 1L));
    UnknownFieldSet first = UnknownFieldSet.newInstance();
    for (int i = 1; i <= 9; i++) {
      // Tag i << 3 puts field number i above the low three bits, which hold wire type 0 (varint).
      first.storeField(i << 3, (long) i);
    }
    UnknownFieldSet second = UnknownFieldSet.newInstance();
    second.storeField(10 << 3, 10L);
    first.makeImmutable();
    assertRefused(() -> first.storeField(8, 1L));
    // concat succeeds with an immutable first set and returns a set that still accepts a new
    // field.
    UnknownFieldSet both = UnknownFieldSet.concat(first, second);
    both.storeField(11 << 3, 11L);
    // Eleven fields, each with a one-byte tag and a one-byte varint value, make 22 bytes.
    assertEquals(11 * 2, both.computeSerializedSize());
    assertFalse(both.equals(first));
  }

  @Test
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void extensionsKeepSortedEntriesAndOnlyTheEmptySetIsShared() {
    ExtensionSet empty = ExtensionSet.emptySet();
    // The empty extension set is immutable, has no entries, serializes to zero bytes and equals a
    // second call's result.
    assertTrue(empty.isImmutable());
    assertFalse(empty.iterator().hasNext());
    assertEquals(0, empty.computeSerializedSize());
    assertEquals(empty, ExtensionSet.emptySet());

    // Six puts with array capacity 3 leave the three smallest keys 1, 2 and 3 in the array part
    // and 5, 7 and 9 in the overflow part.
    SmallSortedMap<Integer, String> map = SmallSortedMap.create(3);
    for (int key : new int[] {5, 1, 9, 3, 7, 2}) {
      map.put(key, "v" + key);
    }
    assertEquals(3, map.arrayEntryCount());
    List<Object> ascending = new ArrayList<>();
    for (Map.Entry<Integer, String> entry : map.entrySet()) {
      ascending.add(entry.getKey());
    }
    assertEquals(Arrays.asList(1, 2, 3, 5, 7, 9), ascending);
    assertEquals("v3", map.remove(3));
    // Removing 3 frees an array slot that the smallest overflow key, 5, fills, so index 2 now
    // holds 5.
    assertEquals(5, map.arrayEntryAt(2).getKey().intValue());
    List<Object> descending = new ArrayList<>();
    for (Object entry : map.descendingEntrySet()) {
      descending.add(((Map.Entry) entry).getKey());
    }
    assertArrayEquals(new Object[] {9, 7, 5, 2, 1}, descending.toArray());
    // setValue on an entry from the entry set writes through to the map, so key 1 now maps to
    // "one".
    map.entrySet().iterator().next().setValue("one");
    assertEquals("one", map.get(1));
    map.makeImmutable();
    assertRefused(() -> map.put(4, "v4"));
    // After makeImmutable, setValue on an array entry is refused as well as put.
    assertRefused(() -> map.arrayEntryAt(0).setValue("x"));

    // An entry holding a lazy field is read through it.
    Map<Integer, Object> lazyEntries = new HashMap<>();
    LazyField lazy = new LazyField();
    FieldValue value = FlagValue.newBuilder().setLongValue(1).build();
    lazy.setValue(value);
    lazyEntries.put(1, lazy);
    // getValue on the wrapped entry returns the FieldValue stored in the LazyField, not the
    // LazyField itself.
    assertSame(value, ((Map.Entry) new LazyEntryIterator<>(lazyEntries.entrySet().iterator()).next()).getValue());
  }
}
