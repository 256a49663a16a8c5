/*
 * Iterates a SmallSortedMap in two phases. It first walks the array-backed entryList by index,
 * then the overflowEntries map through that map's own iterator, which is created lazily and then
 * reused. position holds the index last returned and starts at -1.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

import java.util.Iterator;
import java.util.Map;

final class EntryIterator implements Iterator {
    private int position;
    private boolean nextCalled;
    private Iterator overflowIterator;
    private final SmallSortedMap owner;

    EntryIterator(SmallSortedMap owner) {
        this.owner = owner;
        this.position = -1;
    }

    private final Iterator getOverflowIterator() {
        if (this.overflowIterator == null) {
            this.overflowIterator = this.owner.overflowEntries.entrySet().iterator();
        }
        return this.overflowIterator;
    }

    @Override
    public final boolean hasNext() {
        // The emptiness test comes first so an empty overflow map never gets an iterator built.
        return (this.position + 1 < this.owner.entryList.size())
                || (!this.owner.overflowEntries.isEmpty() && this.getOverflowIterator().hasNext());
    }

    @Override
    public final Object next() {
        this.nextCalled = true;
        return (Map.Entry) (++this.position < this.owner.entryList.size()
                ? this.owner.entryList.get(this.position) : this.getOverflowIterator().next());
    }

    @Override
    public final void remove() {
        if (!this.nextCalled) {
            throw new IllegalStateException(DecryptString.decryptString("efcfd82f601ba303e7ab523c502c94220ef336aa6173034541f19d6d17fc4848e91f7ff30bcc992903b7f1cbca06cfb0"));
        }
        this.nextCalled = false;
        owner.checkMutable();

        if (this.position < this.owner.entryList.size()) {
            // After removal, later entries shift left, and the post-decrement makes the next ++
            // land on the entry that moved into the freed slot. For example, removing index 2
            // leaves position at 1, so next returns what was index 3.
            owner.removeEntryAt(this.position--);
        } else {
            this.getOverflowIterator().remove();
        }
    }
}
