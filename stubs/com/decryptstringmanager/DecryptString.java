package com.decryptstringmanager;

/**
 * Stand-in for the string helper that the obfuscator added at build time. It hands each constant
 * back as written: nothing is decoded, so code that needs the hidden text gets the constant.
 */
public final class DecryptString {
    private DecryptString() {
    }

    public static String decryptString(String constant) {
        return constant;
    }
}
