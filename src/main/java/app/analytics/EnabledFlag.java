/*
 * Backs a ToggleFlag with one boolean property that defaults to true. The property is created
 * once, when the class loads, from UriFlags over a parsed URI, and isEnabled reads the property's
 * value each time it is asked.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class EnabledFlag implements ToggleFlag {
    private static final FlagProperty<Boolean> value;

    static {
        value = new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4"))).getBooleanFlag(DecryptString.decryptString("b29c2f386607d68add7b78595d693143406c92d1b585a38feb6403e812621503a201e93b4e30e79335d2b79928743ffa2270d831dfc2e368bb7200c521f5a36e"), true);
    }

    @Override // app.analytics.ToggleFlag
    public final boolean isEnabled() {
        return value.getValue().booleanValue();
    }
}
