/*
 * Wraps a map-entry iterator and hands back each entry whose value is a LazyField inside an
 * EntryAdapter, while other entries pass through unchanged; hasNext and remove go straight to the
 * wrapped iterator.
 */
package app.analytics;

import java.util.Iterator;
import java.util.Map;

final class LazyEntryIterator<K> implements Iterator {
    private Iterator<Map.Entry<K, Object>> iterator;

    public LazyEntryIterator(Iterator<Map.Entry<K, Object>> it) {
        this.iterator = it;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = this.iterator.next();
        if (entry.getValue() instanceof LazyField) {
            return new EntryAdapter<>(entry);
        }
        return entry;
    }

    @Override
    public final void remove() {
        this.iterator.remove();
    }
}
