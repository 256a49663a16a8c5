/*
 * A sorted map that keeps its smallest keys in an array-backed list of SortedMapEntry objects and
 * spills the rest into a TreeMap, with entryMap holding a descending view of that tree. put and
 * removeEntryAt keep the list at most arraySize long and every list key below every tree key. get
 * and remove binary-search the list first, then try the tree. After makeImmutable, each mutating
 * method here throws through checkMutable.
 */
package app.analytics;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A sorted map that keeps its first {@code arraySize} keys in a sorted list and the rest in an
 * overflow tree, so small maps need no tree. It can be made immutable once.
 */
class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
  private final int arraySize;
  /** The smallest keys, sorted, at most arraySize of them. */
  List<SortedMapEntry> entryList = Collections.emptyList();
  /** The keys past the list, ascending. */
  Map<K, V> overflowEntries = Collections.emptyMap();
  /** The same overflow keys, descending. */
  Map<K, V> entryMap = Collections.emptyMap();
  private boolean immutable;

  private SmallSortedMap(int arraySize) {
    this.arraySize = arraySize;
  }

  static <K extends Comparable<K>, V> SmallSortedMap<K, V> create(int arraySize) {
    return new SmallSortedMap<>(arraySize);
  }

  /**
   * Only the two overflow maps are wrapped; the list is not, and later changes are stopped by the
   * flag that checkMutable tests. A second call does nothing.
   */
  public void makeImmutable() {
    if (!immutable) {
      overflowEntries = overflowEntries.isEmpty() ? Collections.<K, V>emptyMap()
          : Collections.unmodifiableMap(overflowEntries);
      entryMap = entryMap.isEmpty() ? Collections.<K, V>emptyMap()
          : Collections.unmodifiableMap(entryMap);
      immutable = true;
    }
  }

  final void checkMutable() {
    if (immutable) {
      throw new UnsupportedOperationException();
    }
  }

  public int arrayEntryCount() {
    return entryList.size();
  }

  @SuppressWarnings("unchecked")
  public Map.Entry<K, V> arrayEntryAt(int index) {
    return entryList.get(index);
  }

  public Iterable<Map.Entry<K, V>> overflowEntries() {
    return overflowEntries.entrySet();
  }

  @Override
  public int size() {
    return entryList.size() + overflowEntries.size();
  }

  @SuppressWarnings("unchecked")
  private int binarySearch(K key) {
    int low = 0;
    int high = entryList.size() - 1;
    while (low <= high) {
      int mid = (low + high) >>> 1;
      int cmp = key.compareTo((K) entryList.get(mid).getKey());
      if (cmp == 0) {
        return mid;
      } else if (cmp < 0) {
        high = mid - 1;
      } else {
        low = mid + 1;
      }
    }
    // A miss returns -(insertion point + 1), which is always negative. With keys 2 and 5,
    // searching 4 moves low to 1 and returns -2.
    return -(low + 1);
  }

  @SuppressWarnings("unchecked")
  @Override
  public V get(Object key) {
    int index = binarySearch((K) key);
    // A key missing from the list may still be in the overflow tree.
    return index >= 0 ? (V) entryList.get(index).getValue() : overflowEntries.get(key);
  }

  @SuppressWarnings("unchecked")
  @Override
  public V put(K key, V value) {
    checkMutable();
    int index = binarySearch(key);
    if (index >= 0) {
      return (V) entryList.get(index).setValue(value);
    }
    // An empty list may still be the shared immutable emptyList, so the first insert swaps in an
    // ArrayList sized to arraySize.
    if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
      entryList = new ArrayList<>(arraySize);
    }
    int insert = -(index + 1);
    // An insertion point at or past arraySize means the list is full and the key is larger than
    // all its keys. With arraySize 2 and keys 1 and 3 listed, putting 7 gives insert 2 and goes to
    // the tree, which also replaces an existing tree key.
    if (insert >= arraySize) {
      return overflow().put(key, value);
    }
    // A full list pushes its largest entry into the tree to make room, so every list key stays
    // below every tree key.
    if (entryList.size() == arraySize) {
      SortedMapEntry last = entryList.remove(arraySize - 1);
      overflow().put((K) last.getKey(), (V) last.getValue());
    }
    entryList.add(insert, new SortedMapEntry(this, key, value));
    return null;
  }

  @Override
  public void clear() {
    checkMutable();
    if (!entryList.isEmpty()) {
      entryList.clear();
    }
    if (!overflowEntries.isEmpty()) {
      overflowEntries.clear();
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public V remove(Object key) {
    checkMutable();
    int index = binarySearch((K) key);
    if (index >= 0) {
      return removeEntryAt(index);
    }
    return overflowEntries.isEmpty() ? null : overflowEntries.remove(key);
  }

  /** Removes a list entry and moves the smallest overflow key, if any, into the list. */
  @SuppressWarnings("unchecked")
  V removeEntryAt(int index) {
    checkMutable();
    V removed = (V) entryList.remove(index).getValue();
    if (!overflowEntries.isEmpty()) {
      // This runs only while mutable, when a non-empty overflow map is the TreeMap from
      // overflow(). Its first entry is the smallest tree key and is larger than every list key, so
      // appending it keeps the list sorted.
      Map.Entry<K, V> first = ((SortedMap<K, V>) overflowEntries).entrySet().iterator().next();
      entryList.add(new SortedMapEntry(this, first.getKey(), first.getValue()));
      overflowEntries.remove(first.getKey());
    }
    return removed;
  }

  @SuppressWarnings("unchecked")
  private SortedMap<K, V> overflow() {
    checkMutable();
    // The tree is created on the first overflow, and entryMap becomes its descending view so both
    // fields show the same entries.
    if (overflowEntries.isEmpty() && !(overflowEntries instanceof TreeMap)) {
      TreeMap<K, V> tree = new TreeMap<>();
      overflowEntries = tree;
      entryMap = tree.descendingMap();
    }
    return (SortedMap<K, V>) overflowEntries;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    return new EntrySet(this);
  }

  @SuppressWarnings("unchecked")
  Set<Map.Entry<K, V>> descendingEntrySet() {
    return new DescendingEntrySet(this);
  }
}
