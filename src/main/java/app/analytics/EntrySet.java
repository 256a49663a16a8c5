/*
 * Turns entry operations into key lookups on the map. contains matches only when the map's value
 * for the key equals the entry's value, with nulls handled on both sides. add and remove check
 * contains first, so a change that would do nothing returns false. Iteration is handed to
 * EntryIterator, and size reads the map.
 */
package app.analytics;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Live set view of SmallSortedMap's entries. Every change goes straight to map.
 */
class EntrySet extends AbstractSet {
    private final SmallSortedMap map;

    EntrySet(SmallSortedMap map) {
        this.map = map;
    }

    @Override public boolean add(Object o) {
        Map.Entry entry = (Map.Entry) o;
        // If the key is already present with a different value, put replaces that value, so the
        // entry set's size stays the same.
        if (contains(entry)) {
            return false;
        }
        map.put((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override public boolean contains(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Object obj = map.get(entry.getKey());
        Object value = entry.getValue();
        // Compares references first, then equals, so two null values count as a match.
        return obj == value || (obj != null && obj.equals(value));
    }

    @Override public Iterator iterator() {
        return new EntryIterator(map);
    }

    @Override public boolean remove(Object o) {
        Map.Entry entry = (Map.Entry) o;
        if (!contains(entry)) {
            return false;
        }
        map.remove(entry.getKey());
        return true;
    }

    @Override
    public int size() {
        return map.size();
    }
}
