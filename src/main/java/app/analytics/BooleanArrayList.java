/*
 * Keeps booleans unboxed in a backing array, with a separate count of the slots in use, and boxes
 * them only at the List boundary in get, set and remove. Every mutator calls ensureMutable before
 * it touches any state, and structural changes bump modCount. When the array is full it grows to
 * size*3/2+1. Bulk appends from another instance of this class copy the raw arrays directly
 * instead of going element by element.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

final class BooleanArrayList extends FreezableList implements ProtoList, ProtoCollection, RandomAccess {
    private int size;
    /**
     * Only the first size slots hold elements; the rest is spare capacity, which equals, hashCode
     * and the copying methods ignore.
     */
    private boolean[] values;

    /**
     * Starts with room for ten elements and none in use.
     */
    BooleanArrayList() {
        this(new boolean[10], 0);
    }

    /**
     * Takes the given array as its storage without copying it; size must not exceed its length.
     */
    private BooleanArrayList(boolean[] values, int size) {
        this.values = values;
        this.size = size;
    }

    /**
     * Valid indices run from 0 to size-1, so an index equal to size is rejected here even though
     * add(int, Object) accepts it.
     */
    private final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    /**
     * Builds the message from the offending index and the current size, each placed after a fixed
     * text piece; the builder's initial capacity only sizes its buffer.
     */
    private final String outOfBoundsMessage(int i) {
        int i2 = this.size;
        StringBuilder stringBuilder = new StringBuilder(35);
        stringBuilder.append(DecryptString.decryptString("5a1253b6b2ffb44af7e93fe0904c41e6"));
        stringBuilder.append(i);
        stringBuilder.append(DecryptString.decryptString("fa7cace48a65dc45e5228c7ea8c0271d"));
        stringBuilder.append(i2);
        return stringBuilder.toString();
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int i) {
        // The requested capacity must be at least size, or IllegalArgumentException is thrown;
        // Arrays.copyOf pads the extra slots with false, and the result is a separate instance
        // with the same elements.
        if (i >= this.size) {
            return new BooleanArrayList(Arrays.copyOf(this.values, i), this.size);
        }
        throw new IllegalArgumentException();
    }

    public final void appendBoolean(boolean z) {
        ensureMutable();
        // Growth example: a full array of 10 becomes 10*3/2+1 = 16 slots; the +1 lets a
        // zero-length array still grow to one slot.
        if (this.size == this.values.length) {
            boolean[] zArr = new boolean[(((this.size * 3) / 2) + 1)];
            System.arraycopy(this.values, 0, zArr, 0, this.size);
            this.values = zArr;
        }
        boolean[] zArr2 = this.values;
        int i = this.size;
        this.size = i + 1;
        zArr2[i] = z;
    }

    @Override
    public final void add(int i, Object obj) {
        // The cast and unboxing run before any check, so a non-Boolean throws ClassCastException
        // and null throws NullPointerException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ensureMutable();
        if (i >= 0) {
            // An index equal to size is allowed and appends at the end.
            if (i <= this.size) {
                boolean[] zArr;
                // With spare room the tail shifts right in place; otherwise the head and tail are
                // copied into a larger array around a gap at i, so each element moves only once.
                if (this.size < this.values.length) {
                    zArr = this.values;
                    System.arraycopy(zArr, i, zArr, i + 1, this.size - i);
                } else {
                    zArr = new boolean[(((this.size * 3) / 2) + 1)];
                    System.arraycopy(this.values, 0, zArr, 0, i);
                    System.arraycopy(this.values, i, zArr, i + 1, this.size - i);
                    this.values = zArr;
                }
                this.values[i] = booleanValue;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
    }

    @Override
    public final boolean add(Object obj) {
        appendBoolean(((Boolean) obj).booleanValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Checks.checkNotNull(collection);
        // Any other collection type falls back to the inherited generic path.
        if (!(collection instanceof BooleanArrayList)) {
            return super.addAll(collection);
        }
        BooleanArrayList booleanArrayList = (BooleanArrayList) collection;
        int i = booleanArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Rejects a combined length beyond Integer.MAX_VALUE before the sum can wrap around to a
        // negative number.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        // Grows to exactly the needed length rather than taking the 1.5x step that single appends
        // use.
        if (i3 > this.values.length) {
            this.values = Arrays.copyOf(this.values, i3);
        }
        // Copying only booleanArrayList.size slots leaves out the source's spare capacity.
        System.arraycopy(booleanArrayList.values, 0, this.values, this.size, booleanArrayList.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A different List type falls back to the inherited comparison.
        if (!(obj instanceof BooleanArrayList)) {
            return super.equals(obj);
        }
        BooleanArrayList booleanArrayList = (BooleanArrayList) obj;
        if (this.size != booleanArrayList.size) {
            return false;
        }
        boolean[] zArr = booleanArrayList.values;
        for (int i = 0; i < this.size; i++) {
            if (this.values[i] != zArr[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Boolean.valueOf(this.values[i]);
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based scheme as List.hashCode, seeded with 1, so an empty list hashes
        // to 1 and spare capacity never affects the result.
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            i = (i * 31) + HashUtil.hashBoolean(this.values[i2]);
        }
        return i;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        boolean z = this.values[i];
        int i2 = this.size;
        // Removing the last element needs no shift, because the stale slot past size is ignored.
        if (i < i2 - 1) {
            System.arraycopy(this.values, i + 1, this.values, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Boolean.valueOf(z);
    }

    @Override
    public final boolean remove(Object obj) {
        ensureMutable();
        for (int i = 0; i < this.size; i++) {
            // Compares obj with each boxed element and removes only the first match; a Boolean
            // matches an equal value, and any other type never matches.
            if (obj.equals(this.values[i])) {
                boolean[] zArr = this.values;
                System.arraycopy(zArr, i + 1, zArr, i, (this.size - i) - 1);
                this.size--;
                this.modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void removeRange(int i, int i2) {
        ensureMutable();
        // Only a reversed range is rejected; the tail from i2 moves down to i. Example: with size
        // 5, the range 1..3 moves elements 3 and 4 into slots 1 and 2 and leaves size 3.
        if (i2 < i) {
            throw new IndexOutOfBoundsException(DecryptString.decryptString("558ea677335d32dbef767ab7a3237896b7db0c0b86cc1e204085608e557c6b1a"));
        }
        System.arraycopy(this.values, i2, this.values, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ensureMutable();
        checkIndex(i);
        boolean z = this.values[i];
        // Replaces the value in place without bumping modCount, since the size does not change.
        this.values[i] = booleanValue;
        return Boolean.valueOf(z);
    }

    static {
        new BooleanArrayList(new boolean[0], 0).makeImmutable();
    }
}
