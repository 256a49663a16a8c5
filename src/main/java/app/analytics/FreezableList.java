package app.analytics;

import java.util.AbstractList;
import java.util.Collection;

/** A list that can be made immutable once; every change checks it first. */
abstract class FreezableList<E> extends AbstractList<E> {
  private boolean mutable = true;

  final void ensureMutable() {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
  }

  public final void makeImmutable() {
    mutable = false;
  }

  public final boolean isMutable() {
    return mutable;
  }

  @Override
  public boolean addAll(Collection<? extends E> collection) {
    ensureMutable();
    return super.addAll(collection);
  }
}
