/*
 * A mutable key-value entry for SmallSortedMap, ordered by its key. Entries compare by their
 * Comparable keys, follow the Map.Entry rules for equality and hashing, and call the owning map's
 * checkMutable before a value changes.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

import java.util.Map;

final class SortedMapEntry implements Comparable, Map.Entry {
    private final SmallSortedMap owner;
    private final Comparable key;
    private Object value;

    SortedMapEntry(SmallSortedMap map, Comparable<?> key, Object value) {
        this.owner = map;
        this.key = key;
        this.value = value;
    }

    /**
     * Copies the key and value out of another entry; a key that is not Comparable makes the cast
     * throw ClassCastException.
     */
    SortedMapEntry(SmallSortedMap map, Map.Entry entry) {
        this(map, (Comparable) entry.getKey(), entry.getValue());
    }

    private static boolean objectsEqual(Object obj, Object obj2) {
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    /**
     * Keys of unrelated types can throw ClassCastException, and a null key on this entry throws
     * NullPointerException.
     */
    public final int compareTo(Object obj) {
        return ((Comparable) getKey()).compareTo(((SortedMapEntry) obj).getKey());
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        return objectsEqual(this.key, entry.getKey()) && objectsEqual(this.value, entry.getValue());
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    /**
     * Key hash XOR value hash, with null counted as 0, as Map.Entry requires, so equal entries
     * from other maps hash alike.
     */
    public final int hashCode() {
        Comparable comparable = this.key;
        int i = 0;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        if (obj != null) {
            i = obj.hashCode();
        }
        return hashCode ^ i;
    }

    public final Object setValue(Object newValue) {
        // Called before the value changes, so an exception from checkMutable leaves the entry as
        // it was.
        this.owner.checkMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        // The capacity is the key and value lengths plus one for the separator.
        return new StringBuilder(String.valueOf(valueOf).length() + 1 + String.valueOf(valueOf2).length()).append(valueOf).append(DecryptString.decryptString("8972bd5ed0a364af945ce5936af86aba")).append(valueOf2).toString();
    }
}
