/*
 * Builds read-only lists. No elements gives Collections.emptyList and one gives a singleton list.
 * More elements wrap Arrays.asList in an unmodifiable view, so later writes to the passed array
 * still show through the list.
 */
package com.google.android.gms.common.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListHelpers {
    @Deprecated
    public static <T> List<T> listOf() {
        return Collections.emptyList();
    }

    @Deprecated
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    @Deprecated
    public static <T> List<T> listOf(T... elements) {
        int length = elements.length;
        if (length != 0) {
            return length != 1 ? Collections.unmodifiableList(Arrays.asList(elements)) : listOf(elements[0]);
        } else {
            return listOf();
        }
    }
}
