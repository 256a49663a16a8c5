/*
 * Searches arrays that may be null and concatenates arrays of one element type.
 */
package com.google.android.gms.common.util;

import java.lang.reflect.Array;
import java.util.Arrays;

public final class ArrayHelpers {
    /**
     * A linear scan with Objects.equal, so a null element matches a null value. A null array
     * counts as length 0 and gives false.
     */
    public static <T> boolean contains(T[] array, T value) {
        int foundIndex;
        int length = array != null ? array.length : 0;
        int index = 0;
        while (true) {
            if (index >= length) {
                foundIndex = -1;
                break;
            } else if (com.google.android.gms.common.internal.Objects.equal(array[index], value)) {
                foundIndex = index;
                break;
            } else {
                index++;
            }
        }
        if (foundIndex >= 0) {
            return true;
        }
        return false;
    }

    /**
     * With no arguments, the element type comes from the varargs array's class. Otherwise
     * Arrays.copyOf extends the first array, keeping its runtime type, and the rest are copied in
     * order. For example, {1,2} and {3} give a total of 3, copyOf yields [1,2,null], and arraycopy
     * at offset 2 gives [1,2,3].
     */
    public static <T> T[] concat(T[]... arrays) {
        if (arrays.length == 0) {
            return (T[]) Array.newInstance(arrays.getClass().getComponentType().getComponentType(), 0);
        }
        int totalLength = 0;
        for (int i = 0; i < arrays.length; i++) {
            totalLength += arrays[i].length;
        }
        Object[] result = Arrays.copyOf(arrays[0], totalLength);
        int length = arrays[0].length;
        for (int i = 1; i < arrays.length; i++) {
            T[] array = arrays[i];
            System.arraycopy(array, 0, result, length, array.length);
            length += array.length;
        }
        return (T[]) result;
    }
}
