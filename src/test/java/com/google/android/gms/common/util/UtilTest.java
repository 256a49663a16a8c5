/*
 * Checks ArrayHelpers and ListHelpers. concat joins arrays in order and gives an empty array for
 * no input, contains finds a null element and answers false for a null array, and listOf equals
 * Arrays.asList.
 */
package com.google.android.gms.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilTest {
    @Test
    public void arraysAndLists() {
        assertArrayEquals(new String[] {"a", "b", "c"}, ArrayHelpers.concat(new String[][] {{"a", "b"}, {"c"}}));
        assertEquals(0, ArrayHelpers.<String>concat().length);
        assertTrue(ArrayHelpers.contains(new String[] {"a", null}, null));
        assertFalse(ArrayHelpers.contains((String[]) null, "a"));
        assertEquals(java.util.Arrays.asList("x", "y"), ListHelpers.listOf("x", "y"));
    }
}
