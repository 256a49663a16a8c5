/*
 * An EntrySet over a SmallSortedMap whose iterator walks the map part first, then the list part
 * backwards.
 */
package app.analytics;

import java.util.Iterator;

final class DescendingEntrySet extends EntrySet {
    private final SmallSortedMap source;

    @Override
    public final Iterator iterator() {
        // Entries of source are iterated through DescendingEntryIterator.
        return new DescendingEntryIterator(this.source);
    }

    DescendingEntrySet(SmallSortedMap map) {
        super(map);
        this.source = map;
    }
}
