/*
 * Exposes one boolean flag, read through UriFlags from a flag source parsed from a URI, with true
 * passed as the default. The FlagProperty is created once when the class initializes, and getValue
 * reads it on every call.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class ExperimentFlagEnabled implements ExperimentFlag {

    private static final FlagProperty<Boolean> flag;

    @Override
    public final boolean getValue() {
        return flag.getValue();
    }

    static {
        flag = new UriFlags(FlagValues.parseUri(
                DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")
        )).getBooleanFlag(
                DecryptString.decryptString("776efbdd8804b83b8863dd193eb58aa96c3a2d8cb2c3fa5a189c999023aef65c69478ee69cb9640553c5e2fb9401e2fe"),
                true
        );
    }

}
