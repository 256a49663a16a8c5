/*
 * A repeated-field list backed by an ArrayList. Its add, remove and set call ensureMutable from
 * FreezableList before changing anything, and mutableCopyWithCapacity returns a new, separately
 * backed list.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.RandomAccess;

/** The list of a repeated message or string field. */
final class ProtobufArrayList<E> extends FreezableList<E> implements ProtoList<E>, RandomAccess {
  private final ArrayList<E> list;

  ProtobufArrayList() {
    // Starts with room for ten elements.
    this(new ArrayList<E>(10));
  }

  private ProtobufArrayList(ArrayList<E> list) {
    this.list = list;
  }

  @Override
  public ProtoList<E> mutableCopyWithCapacity(int capacity) {
    // The copy must fit every current element, so a capacity below size throws instead of
    // truncating.
    if (capacity < list.size()) {
      throw new IllegalArgumentException();
    }
    ArrayList<E> copy = new ArrayList<>(capacity);
    copy.addAll(list);
    return new ProtobufArrayList<>(copy);
  }

  @Override
  public void add(int index, E element) {
    ensureMutable();
    list.add(index, element);
    // modCount rises on add and remove but not on set, because only size-changing edits count as
    // structural for AbstractList iterators.
    modCount++;
  }

  @Override
  public E get(int index) {
    return list.get(index);
  }

  @Override
  public E remove(int index) {
    ensureMutable();
    modCount++;
    return list.remove(index);
  }

  @Override
  public E set(int index, E element) {
    ensureMutable();
    return list.set(index, element);
  }

  @Override
  public int size() {
    return list.size();
  }
}
