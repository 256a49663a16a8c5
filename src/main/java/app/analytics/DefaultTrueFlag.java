/*
 * Wraps a single ConfigBoolean flag whose default is true. The FlagProperty comes from a fixed-URI
 * UriFlags set when the class loads, and isEnabled unboxes its value on every call.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class DefaultTrueFlag implements ConfigBoolean {
    private static final FlagProperty<Boolean> value;

    static {
        value = new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4"))).getBooleanFlag(DecryptString.decryptString("776efbdd8804b83b8863dd193eb58aa9d784ba87d991b6dcb5dd22f77925ed73c8b884fa9b0611918c28600095ddfd98"), true);
    }

    @Override // app.analytics.ConfigBoolean
    public final boolean isEnabled() {
        return value.getValue().booleanValue();
    }
}
