package app.analytics;

import java.util.Iterator;

final class ListView extends EntrySet {
    private final ListBackend source;

    @Override
    public final Iterator iterator() {
        // Entries of source are iterated through MapEntryIterator2.
        return new MapEntryIterator2(this.source);
    }

    ListView(ListBackend listBackend) {
        super(listBackend);
        this.source = listBackend;
    }
}
