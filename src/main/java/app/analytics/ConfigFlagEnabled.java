/*
 * Exposes one boolean flag, read through UriFlags from a flag source parsed from a URI, with true
 * passed as the default. The FlagProperty is built once in the static initializer, and getValue
 * reads it on every call.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class ConfigFlagEnabled implements ConfigFlag {

    private static final FlagProperty<Boolean> flag;

    @Override
    public final boolean getValue() {
        return flag.getValue();
    }

    static {
        flag = new UriFlags(FlagValues.parseUri(
                DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")
        )).getBooleanFlag(
                DecryptString.decryptString("deb236d6106d0207e6f6793ff2b76e5a3117f783f4fdf43e17033db5fcd7ab34e636bc82dd7700dabece9b0b6c417bf68106a822d63d8a4979342b192909c3ea"),
                true
        );
    }

}
