/*
 * Exposes two boolean flags that share one URI-based flag source, each defaulting to true. The
 * static block builds a single factory and registers both flags from it once, at class load, and
 * each getter reads the current value of its flag.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class ExperimentFlags implements ExperimentFlagSource {
    private static final FlagProperty<Boolean> firstFlag;
    private static final FlagProperty<Boolean> secondFlag;

    static {
        UriFlags flagFactory = new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")));
        firstFlag = flagFactory.getBooleanFlag(DecryptString.decryptString("72e2fe848623419aeb66df09c4bbae5c2f840d610f10ac9a57dd2c01fcd60299aaf695983926f4229ade8bc136d9e536d441471fd674e8604500ca9b5c3edaba"), true);
        secondFlag = flagFactory.getBooleanFlag(DecryptString.decryptString("72e2fe848623419aeb66df09c4bbae5c9039d843c28effa3166d70390e21f0a4ef8efc773aa7aeb70da3993293fe7048ee300d5177dfbd65356ecb3713a5fc14"), true);
    }

    @Override
    public final boolean isFirstEnabled() {
        return firstFlag.getValue().booleanValue();
    }

    @Override
    public final boolean isSecondEnabled() {
        return secondFlag.getValue().booleanValue();
    }
}
