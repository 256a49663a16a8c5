/*
 * Growable list of primitive doubles kept in an array plus a count; values are boxed only at the
 * List interface. Every mutator calls ensureMutable first, and structural changes bump modCount
 * for the base class. Equality and hashing compare doubleToLongBits, so NaN equals NaN while 0.0
 * and -0.0 differ. When the array is full, the capacity grows to size * 3 / 2 + 1.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

final class DoubleArrayList extends FreezableList implements ProtoList, ProtoCollection, RandomAccess {
    static {
        new DoubleArrayList(new double[0], 0).makeImmutable();
    }

    /**
     * Capacity can exceed size; only slots 0 to size - 1 hold elements.
     */
    private double[] array;
    private int size;

    /**
     * Starts with room for 10 elements and no contents.
     */
    DoubleArrayList() {
        this(new double[10], 0);
    }

    private DoubleArrayList(double[] dArr, int n) {
        this.array = dArr;
        this.size = n;
    }

    /**
     * Valid indices for get, set and remove are 0 through size - 1.
     */
    private final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    private final String outOfBoundsMessage(int i) {
        return new StringBuilder(35).append(DecryptString.decryptString("5a1253b6b2ffb44af7e93fe0904c41e6")).append(i).append(DecryptString.decryptString("fa7cace48a65dc45e5228c7ea8c0271d")).append(this.size).toString();
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int size) {
        if (size >= this.size) {
            return new DoubleArrayList(Arrays.copyOf(this.array, size), this.size);
        }
        throw new IllegalArgumentException();
    }

    public final void addDouble(double d) {
        ensureMutable();
        if (this.size == this.array.length) {
            // Example: with 10 elements in a full array, the new length is 10 * 3 / 2 + 1 = 16.
            int length = (this.size * 3) / 2;
            double[] dArr = new double[(length + 1)];
            System.arraycopy(this.array, 0, dArr, 0, this.size);
            this.array = dArr;
        }
        double[] dArr2 = this.array;
        int i = this.size;
        this.size = i + 1;
        dArr2[i] = d;
    }

    @Override
    public final void add(int size, Object d) {
        // The cast runs before ensureMutable, so a non-Double argument throws ClassCastException
        // even on a frozen list.
        double doubleValue = (Double) d;
        ensureMutable();
        // Inserting allows index == size, which appends at the end.
        if (size < 0 || size > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(size));
        }
        if (this.size < this.array.length) {
            System.arraycopy(this.array, size, this.array, size + 1, this.size - size);
        } else {
            // When the array is full, the prefix and the tail are copied into a larger array,
            // leaving a gap at the insert index.
            double[] dArr = new double[(((this.size * 3) / 2) + 1)];
            System.arraycopy(this.array, 0, dArr, 0, size);
            System.arraycopy(this.array, size, dArr, size + 1, this.size - size);
            this.array = dArr;
        }
        this.array[size] = doubleValue;
        this.size++;
        modCount++;
    }

    @Override
    public final boolean add(Object d) {
        addDouble(((Double) d).doubleValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Checks.checkNotNull(collection);
        // Any other collection goes through the base class's element-by-element addAll.
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList doubleArrayList = (DoubleArrayList) collection;
        if (doubleArrayList.size == 0) {
            return false;
        }
        // Rejects a combined size that would overflow int.
        if (Integer.MAX_VALUE - this.size < doubleArrayList.size) {
            throw new OutOfMemoryError();
        }
        int length = this.size + doubleArrayList.size;
        if (length > this.array.length) {
            // Grows to exactly the combined size, without the 3/2 slack that single adds use.
            this.array = Arrays.copyOf(this.array, length);
        }
        System.arraycopy(doubleArrayList.array, 0, this.array, this.size, doubleArrayList.size);
        this.size = length;
        modCount++;
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Lists of other types are compared by the base class.
        if (!(obj instanceof DoubleArrayList)) {
            return super.equals(obj);
        }
        DoubleArrayList doubleArrayList = (DoubleArrayList) obj;
        if (this.size != doubleArrayList.size) {
            return false;
        }
        double[] dArr = doubleArrayList.array;
        for (int i = 0; i < this.size; i++) {
            if (Double.doubleToLongBits(this.array[i]) != Double.doubleToLongBits(dArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return Double.valueOf(this.array[index]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Follows the List.hashCode pattern of multiplying by 31, but hashes each element's
            // bit pattern through HashUtil.hashLong.
            i = (i * 31) + HashUtil.hashLong(Double.doubleToLongBits(this.array[i2]));
        }
        return i;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        double d = this.array[index];
        // Removing the last element needs no shift; shrinking size is enough.
        if (index < this.size - 1) {
            System.arraycopy(this.array, index + 1, this.array, index, (this.size - index) - 1);
        }
        this.size--;
        modCount++;
        return Double.valueOf(d);
    }

    @Override
    public final boolean remove(Object obj) {
        ensureMutable();
        for (int i = 0; i < this.size; i++) {
            // obj.equals receives a boxed Double, so only an equal Double matches, and only the
            // first match is removed.
            if (obj.equals(this.array[i])) {
                System.arraycopy(this.array, i + 1, this.array, i, (this.size - i) - 1);
                this.size--;
                modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void removeRange(int i, int i2) {
        ensureMutable();
        // i2 is exclusive. Example: i=1, i2=3, size 5 moves the 2 elements from index 3 down to
        // index 1, leaving size 3.
        if (i2 < i) {
            throw new IndexOutOfBoundsException(DecryptString.decryptString("558ea677335d32dbef767ab7a3237896b7db0c0b86cc1e204085608e557c6b1a"));
        }
        System.arraycopy(this.array, i2, this.array, i, this.size - i2);
        this.size -= i2 - i;
        modCount++;
    }

    @Override
    public final Object set(int i, Object d) {
        // Returns the value that was replaced, boxed.
        double doubleValue = (Double) d;
        ensureMutable();
        checkIndex(i);
        double d2 = this.array[i];
        this.array[i] = doubleValue;
        return Double.valueOf(d2);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
