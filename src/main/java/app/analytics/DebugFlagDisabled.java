/*
 * Exposes one boolean flag, read through UriFlags from a flag source parsed from a URI, with false
 * passed as the default. The factory is kept in a local variable so the static initializer can
 * also request a long flag, with default 0, from the same source. getValue reads the FlagProperty
 * on each call.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class DebugFlagDisabled implements DebugFlag {

    private static final FlagProperty<Boolean> flag;

    @Override
    public final boolean getValue() {
        return flag.getValue();
    }

    static {
        UriFlags factory = new UriFlags(FlagValues.parseUri(
                DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")
        ));
        flag = factory.getBooleanFlag(
                DecryptString.decryptString("4b2fd68ba4e360d6653d08be470f6ff713bab9e31076951ef1c2f471abb73a2eae173cc4cb73b3bd199781831b209c7f"),
                false
        );
        factory.getLongFlag(
                DecryptString.decryptString("c044b13eb0d320f53ad9ce13170d3a24de0710abb8f6cc591f8d77d36e30b10657ba307f2a088f1c97483d2956591c48"),
                0L
        );
    }

}
