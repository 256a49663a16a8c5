package app.analytics;

import java.util.Iterator;
import java.util.Map;

/**
 * Read-only iterator over both the map and the list of a SmallSortedMap.
 */
final class DescendingEntryIterator implements Iterator {
  private final SmallSortedMap owner;
  private int remainingIndex;
  private Iterator delegate;

  DescendingEntryIterator(SmallSortedMap owner) {
    this.owner = owner;
    // Starts at the list size. next() decrements before get, so the list is read from index size-1
    // down to 0.
    remainingIndex = owner.entryList.size();
  }

  /**
   * The map iterator is created on first use and then reused.
   */
  private final Iterator entryIterator() {
    if (delegate == null) {
      delegate = owner.entryMap.entrySet().iterator();
    }
    return delegate;
  }

  // The map's entries come first, then the list's entries from last to first.
  @Override
  public final boolean hasNext() {
    int index = remainingIndex;
    return index > 0 && index <= owner.entryList.size() || entryIterator().hasNext();
  }

  @SuppressWarnings("unchecked") @Override
  public final Object next() {
    return (Map.Entry) (entryIterator().hasNext()
            ? entryIterator().next()
            : owner.entryList.get(--remainingIndex));
  }

  @Override public final void remove() {
    throw new UnsupportedOperationException();
  }
}
