/*
 * A read-only wrapper over a LazyStringList. Reads pass to the wrapped list, while add of a
 * ByteString and the AbstractList mutators it inherits throw UnsupportedOperationException, and
 * isMutable is always false.
 */
package app.analytics;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/** A read-only view of a LazyStringList. */
final class UnmodifiableLazyStringList extends AbstractList<String>
    implements LazyStringList, RandomAccess {
  private final LazyStringList list;

  UnmodifiableLazyStringList(LazyStringList list) {
    this.list = list;
  }

  @Override
  public String get(int index) {
    return list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public Object getRaw(int index) {
    return list.getRaw(index);
  }

  @Override
  public void add(ByteString element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public List<?> getUnmodifiableView() {
    return list.getUnmodifiableView();
  }

  @Override
  public LazyStringList asUnmodifiable() {
    return this;
  }

  @Override
  public ProtoList<String> mutableCopyWithCapacity(int capacity) {
    // The copy comes from the wrapped list, so it can be changed even though this view cannot.
    return list.mutableCopyWithCapacity(capacity);
  }

  /**
   * The view is already read-only, so freezing does nothing.
   */
  @Override
  public void makeImmutable() {}

  @Override
  public boolean isMutable() {
    return false;
  }
}
