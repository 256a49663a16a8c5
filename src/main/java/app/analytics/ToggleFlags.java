/*
 * Exposes one boolean flag from the URI-based flag source; unlike the other flag holders it
 * defaults to false, and it is created once at class load.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class ToggleFlags implements ToggleFlagSource {
    private static final FlagProperty<Boolean> flag = new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4"))).getBooleanFlag(DecryptString.decryptString("6a8deb062d8251a7a2eb5261b19f370a6388d594ff4d0df8820d053bb4b60e638e58e223a3da05d8b4f6b804d09b087cb67467e1b14a7beb3b06f36f9d587bac"), false);

    @Override
    public final boolean isEnabled() {
        return flag.getValue().booleanValue();
    }
}
