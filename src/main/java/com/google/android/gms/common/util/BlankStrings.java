/*
 * Treats null, the empty string and text made only of characters up to space, which trim removes,
 * as blank.
 */
package com.google.android.gms.common.util;

import com.decryptstringmanager.DecryptString;

import java.util.regex.Pattern;

public class BlankStrings {
    static {
        Pattern.compile(DecryptString.decryptString("d92423fccfc2b2d04643e6d8788b52e1"));
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }
}
