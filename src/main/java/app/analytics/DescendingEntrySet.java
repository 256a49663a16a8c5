package app.analytics;

import java.util.Iterator;

final class DescendingEntrySet extends EntrySet {
    private final ListBackend source;

    @Override
    public final Iterator iterator() {
        // Entries of source are iterated through DescendingEntryIterator.
        return new DescendingEntryIterator(this.source);
    }

    DescendingEntrySet(ListBackend listBackend) {
        super(listBackend);
        this.source = listBackend;
    }
}
