/*
 * Exposes one boolean flag, taken from a UriFlags set parsed from a fixed URI, with false as its
 * default. The property is built once in the static initializer, and isEnabled reads its current
 * value on each call.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class DefaultFalseFlag implements ConfigBooleanSource {
    private static final FlagProperty<Boolean> value;

    static {
        value = new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4"))).getBooleanFlag(DecryptString.decryptString("2d6e68406d7b5b08fa197a9ca937cdfab2afd7c6bbfc44742e7a91817852dc7b51be8bf8a0b46969fdc803f453a8057d"), false);
    }

    @Override // app.analytics.ConfigBooleanSource
    public final boolean isEnabled() {
        return value.getValue().booleanValue();
    }
}
