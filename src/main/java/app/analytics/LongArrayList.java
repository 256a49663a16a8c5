/*
 * Holds longs in a primitive array with a separate size; getLong and addLong avoid boxing, while
 * get and add box through them. Each change checks mutability first and bumps modCount, so
 * AbstractList iterators see changes.
 */
package app.analytics;

import java.util.Arrays;
import java.util.RandomAccess;

/** A repeated long field over a long array. */
final class LongArrayList extends FreezableList<Long>
    implements LongList, ProtoCollection, RandomAccess {
  private long[] values;
  private int size;

  LongArrayList() {
    this(new long[10], 0);
  }

  private LongArrayList(long[] values, int size) {
    this.values = values;
    this.size = size;
  }

  @Override
  public ProtoList<Long> mutableCopyWithCapacity(int capacity) {
    // Refused because it would drop elements.
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    return new LongArrayList(Arrays.copyOf(values, capacity), size);
  }

  @Override
  public long getLong(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
    }
    return values[index];
  }

  @Override
  public Long get(int index) {
    return getLong(index);
  }

  @Override
  public void addLong(long value) {
    ensureMutable();
    if (size == values.length) {
      // Grows by half plus one: 10 slots become 16.
      values = Arrays.copyOf(values, size * 3 / 2 + 1);
    }
    values[size++] = value;
    modCount++;
  }

  @Override
  public boolean add(Long value) {
    addLong(value);
    return true;
  }

  @Override
  public Long remove(int index) {
    ensureMutable();
    long removed = getLong(index);
    // Shifts the tail left by one; removing index 2 when size is 5 moves 5-2-1 = 2 elements.
    System.arraycopy(values, index + 1, values, index, size - index - 1);
    size--;
    modCount++;
    return removed;
  }

  @Override
  public int size() {
    return size;
  }
}
