/*
 * Exposes one boolean flag; a static initializer builds the flag set from a parsed URI once, and
 * getValue reads the shared property on each call.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class DefaultBooleanFlag implements DefaultBooleanFlagApi {
    private static final FlagProperty<Boolean> flagValue;

    @Override
    public boolean getValue() {
        return flagValue.getValue();
    }

    static {
        // Runs once at class load, so every instance reads the same property and a change to the
        // URI or flag name affects them all.
        UriFlags flags = new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")));
        flagValue = flags.getBooleanFlag(DecryptString.decryptString("e9b4068666258e56eabd8c22beb46e6d4382c4c23dc219fbd2f908df3aabdc9a85ef91601f2b49dbb6a8d52596b59f8e85c80973cafa50dfbc71765a9a485a3347e8fedd7281fd318343e2c4874c6d85"), true);
    }
}
