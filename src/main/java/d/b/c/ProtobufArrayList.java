/*
 * Backs repeated fields with an ArrayList that can be frozen. After makeImmutable, each overridden
 * mutator calls check first and throws UnsupportedOperationException, while reads keep working.
 * Freezing is one way: no method sets mutable back to true.
 */
package d.b.c;

import java.util.ArrayList;
import java.util.Collection;

/** The array-backed list of repeated fields; it refuses changes once made immutable. */
final class ProtobufArrayList<E> extends ArrayList<E> implements Internal.ProtobufList<E> {
  private boolean mutable = true;

  ProtobufArrayList(int capacity) {
    super(capacity);
  }

  @Override
  public void makeImmutable() {
    mutable = false;
  }

  @Override
  public boolean isModifiable() {
    return mutable;
  }

  /**
   * Runs before the change, so a frozen list throws without being altered.
   */
  private void check() {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public boolean add(E element) {
    check();
    return super.add(element);
  }

  @Override
  public void add(int index, E element) {
    check();
    super.add(index, element);
  }

  @Override
  public boolean addAll(Collection<? extends E> collection) {
    check();
    return super.addAll(collection);
  }

  @Override
  public E remove(int index) {
    check();
    return super.remove(index);
  }

  @Override
  public E set(int index, E element) {
    check();
    return super.set(index, element);
  }

  @Override
  public void clear() {
    check();
    super.clear();
  }
}
