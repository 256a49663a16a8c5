/*
 * Reports support as a constant true, while enabled comes from a single boolean property with a
 * default of false. That property is read from UriFlags over a fixed parsed URI when the class
 * loads and is unboxed on each isEnabled call.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class SupportedFlag implements SupportedFlagSource {
    private static final FlagProperty<Boolean> value;

    static {
        value = new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4"))).getBooleanFlag(DecryptString.decryptString("b5797a0606cf4a2cc0d523c9d4ce745d3636cd0848d5d4fad3419a85c39544e1"), false);
    }

    @Override // app.analytics.SupportedFlagSource
    public final boolean isSupported() {
        return true;
    }

    @Override // app.analytics.SupportedFlagSource
    public final boolean isEnabled() {
        return value.getValue().booleanValue();
    }
}
