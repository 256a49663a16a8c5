package com.google.android.gms.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilTest {
    @Test
    public void arraysAndLists() {
        assertArrayEquals(new String[] {"a", "b", "c"}, b_2.a(new String[][] {{"a", "b"}, {"c"}}));
        assertEquals(0, b_2.<String>a().length);
        assertTrue(b_2.a(new String[] {"a", null}, null));
        assertFalse(b_2.a((String[]) null, "a"));
        assertEquals(java.util.Arrays.asList("x", "y"), f.a("x", "y"));
    }
}
