package app.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An implementation of {@link FieldAccessor} for lists.
 */
@SuppressWarnings("unchecked")
final class ListFieldSchema extends FieldAccessor {

  /**
   * Runtime class of the JDK's unmodifiable list wrapper. Lists assignable to it are treated as
   * already immutable and are never copied or wrapped again.
   */
  private static final Class<?> unmodifiableListClass =
      Collections.unmodifiableList(Collections.emptyList()).getClass();

  ListFieldSchema() {
    super();
  }

  /**
   * Freezes the list field. The field must be non-null, because a null list fails at getClass(). A
   * ProtoList is frozen in place without replacing the field. Other lists are wrapped and the
   * wrapper is stored back.
   */
  @Override
  void makeImmutable(Object message, long offset) {
    final List<?> list = (List<?>) UnsafeAccess.getObject(message, offset);
    final List<?> immutable;
    if (list instanceof LazyStringList) {
      immutable = ((LazyStringList) list).getUnmodifiableView();
    } else {
      if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
        // Already immutable, do nothing.
        return;
      } else if ((list instanceof ProtoCollection) && (list instanceof ProtoList)) {
        ProtoList<?> protoList = (ProtoList<?>) list;
        if (protoList.isMutable()) {
          protoList.makeImmutable();
        }
        return;
      } else {
        immutable = Collections.unmodifiableList(list);
      }
    }

    UnsafeAccess.putObject(message, offset, immutable);
  }

  /**
   * Appends the other message's elements to this message's list. When this list is empty, the
   * other list object itself is stored, so both messages then share it. When the other list is
   * empty, nothing is appended.
   */
  @Override
  <E> void mergeFrom(Object message, Object other, long offset) {
    List<E> othersList = (List<E>) getListField(other, offset);
    List<E> mine = mutableCopyOf(message, offset, othersList.size());
    int size = mine.size();
    int otherSize = othersList.size();
    if (size > 0 && otherSize > 0) {
      mine.addAll(othersList);
    }
    mine = size > 0 ? mine : othersList;
    UnsafeAccess.putObject(message, offset, mine);
  }

  /** Gets the list field with the given offset from {@code message}. */
  private static <E> List<E> getListField(Object message, long offset) {
    return (List<E>) UnsafeAccess.getObject(message, offset);
  }

  /**
   * Gets a mutable list located at a given offset. It is assumed {@code message} is mutable.
   *
   * <p>If the list at the given offset is empty, unmodifiable or an immutable {@link ProtoList},
   * the value in memory is replaced with a mutable list that has room for
   * {@code additionalCapacity} more elements.
   */
  private static <L> List<L> mutableCopyOf(Object message, long offset, int additionalCapacity) {
    // An empty list is always replaced before use, with capacity equal to additionalCapacity.
    List<L> current = getListField(message, offset);
    if (current.isEmpty()) {
      if (current instanceof LazyStringList) {
        current = (List) new LazyStringArrayList(additionalCapacity);
      } else if ((current instanceof ProtoCollection) && (current instanceof ProtoList)) {
        current = ((ProtoList<L>) current).mutableCopyWithCapacity(additionalCapacity);
      } else {
        current = new ArrayList<L>(additionalCapacity);
      }
      UnsafeAccess.putObject(message, offset, current);
    } else if (unmodifiableListClass.isAssignableFrom(current.getClass())) {
      // Capacity covers both the existing and the incoming elements. For example, 3 present and 2
      // to merge gives room for 5 without regrowth.
      ArrayList<L> copy = new ArrayList<L>(current.size() + additionalCapacity);
      copy.addAll(current);
      current = copy;
      UnsafeAccess.putObject(message, offset, current);
    } else if (current instanceof UnmodifiableLazyStringList) {
      LazyStringArrayList copy = new LazyStringArrayList(current.size() + additionalCapacity);
      copy.addAll((UnmodifiableLazyStringList) current);
      current = (List) copy;
      UnsafeAccess.putObject(message, offset, current);
    } else if ((current instanceof ProtoCollection) && (current instanceof ProtoList)) {
      ProtoList<L> mutableList = (ProtoList<L>) current;
      // A modifiable ProtoList is returned unchanged and the field is not rewritten.
      if (!mutableList.isMutable()) {
        current = mutableList.mutableCopyWithCapacity(current.size() + additionalCapacity);
        UnsafeAccess.putObject(message, offset, current);
      }
    }
    return current;
  }
}
