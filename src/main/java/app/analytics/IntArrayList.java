/*
 * Holds ints in a primitive array with a separate size, so add(int) stores without boxing. Every
 * change first checks that the list is still mutable. The array grows by half plus one when full.
 */
package app.analytics;

import java.util.Arrays;
import java.util.RandomAccess;

/** A repeated int field. */
final class IntArrayList extends FreezableList<Integer>
    implements ProtoList<Integer>, ProtoCollection, RandomAccess {
  private int[] values;
  private int size;

  IntArrayList() {
    this(new int[10], 0);
  }

  private IntArrayList(int[] values, int size) {
    this.values = values;
    this.size = size;
  }

  @Override
  public ProtoList<Integer> mutableCopyWithCapacity(int capacity) {
    // A capacity below size would drop elements, so it is refused; the copy keeps the same size.
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    return new IntArrayList(Arrays.copyOf(values, capacity), size);
  }

  public void add(int value) {
    ensureMutable();
    if (size == values.length) {
      // For example, a full array of 10 grows to 10*3/2+1 = 16 slots.
      values = Arrays.copyOf(values, size * 3 / 2 + 1);
    }
    values[size++] = value;
    modCount++;
  }

  @Override
  public boolean add(Integer value) {
    add(value.intValue());
    return true;
  }

  @Override
  public Integer get(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
    }
    return values[index];
  }

  @Override
  public int size() {
    return size;
  }
}
