/*
 * Exposes a single boolean flag read from a URI-based flag source and defaulting to true; the flag
 * object is created once, when the class loads.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class ConfigFlags implements ConfigFlagSource {
    private static final FlagProperty<Boolean> flag = new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4"))).getBooleanFlag(DecryptString.decryptString("d31954793d7cf8ac7157b17c5b71f4da411b51aa9c3f4ebf2dec2222a6036142b09b5f8b6a5e1bc17a0daa700c2d073a440a11843fec3b5e2f25a506831731c4fa9d83935febfae9dff89873085be7cc"), true);

    @Override
    public final boolean isAvailable() {
        // Reports the source as available in every case, so callers rely only on isEnabled.
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return flag.getValue().booleanValue();
    }
}
