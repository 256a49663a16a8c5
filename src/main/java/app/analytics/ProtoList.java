package app.analytics;

import java.util.List;

/** A repeated field's list: mutable until made immutable, copied before a change. */
public interface ProtoList<E> extends List<E> {
  ProtoList<E> mutableCopyWithCapacity(int capacity);

  void makeImmutable();

  boolean isMutable();
}
