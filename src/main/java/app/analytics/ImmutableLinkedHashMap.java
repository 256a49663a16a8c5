/*
 * Insertion-ordered map that can be locked against writes. The field frozen is true while writes
 * are allowed; freeze() sets it false, after which put, remove, putAll, clear and addAllEntries
 * throw UnsupportedOperationException through checkMutable. One locked empty instance is shared by
 * every empty() call, and mutableCopy gives a new writable map. equals and hashCode compare
 * byte-array values by content.
 */
package app.analytics;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedHashMap<K, V>
    extends LinkedHashMap<K, V> {

  private boolean frozen = true;

  private ImmutableLinkedHashMap() {
  }

  private static final ImmutableLinkedHashMap EMPTY =
    new ImmutableLinkedHashMap();

  static {
    // EMPTY is locked right after creation, so callers sharing it through empty() cannot change
    // it; any write on it throws.
    EMPTY.frozen = false;
  }

  private ImmutableLinkedHashMap(Map<K, V> m) {
    super(m);
  }

  @SuppressWarnings("unchecked")
  public static <K, V> ImmutableLinkedHashMap<K, V> empty() {
    return (ImmutableLinkedHashMap<K, V>) EMPTY;
  }

  @SuppressWarnings("unchecked")
  public final ImmutableLinkedHashMap<K, V> mutableCopy() {
    // Both branches return a map whose frozen field starts true, so the copy is writable even when
    // this map is locked.
    if (isEmpty()) {
      return new ImmutableLinkedHashMap<K, V>();
    }
    return new ImmutableLinkedHashMap<K, V>(this);
  }

  private final void checkMutable() {
    if (!frozen) {
      throw new UnsupportedOperationException();
    }
  }

  public final void freeze() {
    frozen = false;
  }

  public final boolean isFrozen() {
    return !frozen;
  }

  public final void addAllEntries(ImmutableLinkedHashMap<K, V> map) {
    checkMutable();
    if (!map.isEmpty()) {
      putAll(map);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Set<Map.Entry<K, V>> entrySet() {
    if (isEmpty()) {
      return Collections.emptySet();
    }
    return super.entrySet();
  }

  /**
   * Key and value both go through Checks.checkNotNull before anything is stored.
   */
  @Override
  public final V put(K key, V value) {
    checkMutable();
    Checks.checkNotNull(key);
    Checks.checkNotNull(value);
    return super.put(key, value);
  }

  @Override
  public final V remove(Object key) {
    checkMutable();
    return super.remove(key);
  }

  @Override
  public final void putAll(Map<? extends K, ? extends V> map) {
    checkMutable();
    // All entries are checked first and only then copied, so a check that throws leaves this map
    // unchanged.
    for (K key : map.keySet()) {
      Checks.checkNotNull(key);
      Checks.checkNotNull(map.get(key));
    }
    super.putAll(map);
  }

  @Override
  public final void clear() {
    checkMutable();
    super.clear();
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof Map) {
      Map that = (Map) o;
      // Equal sizes plus every entry of this map found in the other with an equal value suffice:
      // with equal sizes the other map has no room for extra keys.
      if (this == that
          || this.size() == that.size()
          && all(entrySet(), that)) {
        return true;
      }
      return false;
    }
    return false;
  }

  // True if every entry is in the other map with an equal value; byte arrays compare by content
  private static boolean all(Set<? extends Map.Entry<?, ?>> entries, Map that) {
    for (Map.Entry entry : entries) {
      if (that.containsKey(entry.getKey())) {
        Object lhs = entry.getValue();
        Object rhs = that.get(entry.getKey());
        if (lhs instanceof byte[] && rhs instanceof byte[]) {
          if (!Arrays.equals((byte[]) lhs, (byte[]) rhs)) {
            return false;
          }
        } else {
          if (!lhs.equals(rhs)) {
            return false;
          }
        }
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Sums key hash XOR value hash per entry, so insertion order does not change the result,
    // matching equals, which also ignores order.
    int h = 0;
    for (Map.Entry<K, V> entry : entrySet()) {
      h += (valueHash(entry.getKey()) ^ valueHash(entry.getValue()));
    }
    return h;
  }

  private static int valueHash(Object o) {
    if (o instanceof byte[]) {
      return HashUtil.hash((byte[]) o);
    }
    // A MutableMessage key or value makes hashCode throw UnsupportedOperationException.
    if (o instanceof MutableMessage) {
      throw new UnsupportedOperationException();
    }
    return o.hashCode();
  }
}
