/*
 * Exposes a single boolean flag to FeatureFlagSource callers. The flag is resolved once, in the
 * static initializer, from a UriFlags factory built over a parsed URI, with false passed as the
 * second argument. isEnabled then asks that flag for its value on every call.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class FeatureFlagSourceImpl
        implements FeatureFlagSource
{

    private static final FlagProperty<Boolean> FLAG;

    static
    {
        final UriFlags flagFactory = new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")));

        FLAG = flagFactory.getBooleanFlag(DecryptString.decryptString("0fbd2480ea3c2e158e6c4b8ad3615c978e20709e15deb42f9cb4cf1c2f5563ca7982da4fbc4b21f692217aac6dc3c18eefc362a120101c7f744f24d9c0c02b56"), false);
    }

    @Override
    public final boolean isEnabled() {
        return FLAG.getValue();
    }
}
