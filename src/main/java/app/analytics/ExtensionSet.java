/*
 * Holds extension field values in a SmallSortedMap that keeps its entries in an array part
 * followed by an overflow part; methods that walk the entries visit the array part first. One
 * shared, frozen, empty instance serves every caller of emptySet. makeImmutable freezes both the
 * flag and the map. Iteration wraps entries through LazyEntryIterator only when containsLazy is
 * set, and equality and hashing depend on the map alone.
 */
package app.analytics;

import java.util.Iterator;
import java.util.Map;

// Any operation that reaches a stored entry throws; only empty sets are usable.
final class ExtensionSet<T extends ExtensionField<T>> {
    /**
     * Built with a zero-capacity map and frozen, because every caller of emptySet shares this one
     * object.
     */
    private static final ExtensionSet DEFAULT_INSTANCE = new ExtensionSet(true);
    final SmallSortedMap<T, Object> entries;
    private boolean containsLazy;
    private boolean immutable;

    private ExtensionSet() {
        // Only this constructor leaves the set mutable, with room for 16 array entries before the
        // map overflows.
        this.entries = SmallSortedMap.create(16);
    }

    private ExtensionSet(SmallSortedMap<T, Object> entries) {
        this.entries = entries;
        makeImmutable();
    }

    private ExtensionSet(boolean z) {
        // The boolean argument only selects this constructor; makeImmutable runs twice, and the
        // second call does nothing because of the immutable flag.
        this(SmallSortedMap.create(0));
        makeImmutable();
    }

    public static int checkMessageType(ExtensionField<?> extensionField, Object obj) {
        extensionField.isRepeated();
        throw null;
    }

    private static <T extends ExtensionField<T>> boolean isEntryInitialized(Map.Entry<T, Object> entry) {
        entry.getKey().getJavaType();
        throw null;
    }

    private final void mergeField(T extensionField, Object obj) {
        extensionField.isPacked();
        throw null;
    }

    private final void mergeEntry(Map.Entry<T, Object> entry) {
        ExtensionField key = entry.getKey();
        Object value = entry.getValue();
        if (value instanceof LazyField) {
            LazyField lazyField = (LazyField) value;
            LazyField.ensureLoaded();
            throw null;
        }
        key.isPacked();
        throw null;
    }

    private static int computeEntrySize(Map.Entry entry) {
        ExtensionField key = (ExtensionField) entry.getKey();
        entry.getValue();
        key.getJavaType();
        throw null;
    }

    /**
     * Returns the same shared instance for any T through the raw type, so callers must not try to
     * change it.
     */
    public static <T extends ExtensionField<T>> ExtensionSet<T> emptySet() {
        return DEFAULT_INSTANCE;
    }

    public final void makeImmutable() {
        // Idempotent: the map is frozen only on the first call.
        if (!this.immutable) {
            this.entries.makeImmutable();
            this.immutable = true;
        }
    }

    /**
     * An empty source returns without changing this set.
     */
    public final void mergeFrom(ExtensionSet<T> extensionSet) {
        int count = extensionSet.entries.arrayEntryCount();
        SmallSortedMap<T, Object> otherEntries = extensionSet.entries;
        if (count > 0) {
            mergeEntry(otherEntries.arrayEntryAt(0));
            throw null;
        }
        Iterator<Map.Entry<T, Object>> iterator = otherEntries.overflowEntries().iterator();
        if (iterator.hasNext()) {
            mergeEntry(iterator.next());
            throw null;
        }
    }

    public final boolean isImmutable() {
        return this.immutable;
    }

    public final Iterator<Map.Entry<T, Object>> iterator() {
        // Plain entries come straight from the map; with containsLazy set, lazy values are wrapped
        // on the way out.
        return this.containsLazy ? new LazyEntryIterator<>(this.entries.entrySet().iterator()) : this.entries.entrySet().iterator();
    }

    @Override
    public final Object clone() {
        // The copy uses the mutable constructor, so cloning a frozen empty set yields an empty set
        // that can be changed, carrying over containsLazy.
        ExtensionSet<T> extensionSet = new ExtensionSet<>();
        if (this.entries.arrayEntryCount() > 0) {
            Map.Entry<T, Object> entry = this.entries.arrayEntryAt(0);
            extensionSet.mergeField(entry.getKey(), entry.getValue());
            throw null;
        }
        Iterator<Map.Entry<T, Object>> iterator = this.entries.overflowEntries().iterator();
        if (iterator.hasNext()) {
            Map.Entry<T, Object> entry = iterator.next();
            extensionSet.mergeField(entry.getKey(), entry.getValue());
            throw null;
        }
        extensionSet.containsLazy = this.containsLazy;
        return extensionSet;
    }

    final Iterator<Map.Entry<T, Object>> reverseIterator() {
        // Same lazy wrapping as iterator(), but walks the keys in descending order.
        return this.containsLazy ? new LazyEntryIterator<>(this.entries.descendingEntrySet().iterator()) : this.entries.descendingEntrySet().iterator();
    }

    public final boolean isInitialized() {
        if (this.entries.arrayEntryCount() > 0) {
            isEntryInitialized(this.entries.arrayEntryAt(0));
            throw null;
        }
        Iterator<Map.Entry<T, Object>> iterator = this.entries.overflowEntries().iterator();
        if (iterator.hasNext()) {
            isEntryInitialized(iterator.next());
            throw null;
        }
        // A set with no entries counts as initialized.
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtensionSet)) {
            return false;
        }
        // Only the maps are compared; the containsLazy and immutable flags play no part in
        // equality.
        return this.entries.equals(((ExtensionSet) obj).entries);
    }

    public final int computeSerializedSize() {
        if (this.entries.arrayEntryCount() > 0) {
            computeEntrySize(this.entries.arrayEntryAt(0));
            throw null;
        }
        Iterator<Map.Entry<T, Object>> iterator = this.entries.overflowEntries().iterator();
        if (iterator.hasNext()) {
            computeEntrySize(iterator.next());
            throw null;
        }
        // An empty set adds zero bytes.
        return 0;
    }

    @Override
    public final int hashCode() {
        // Delegates to the map, which keeps it consistent with equals.
        return this.entries.hashCode();
    }
}
