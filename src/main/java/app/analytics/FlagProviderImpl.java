/*
 * Exposes one boolean flag, read from a flag source built once in the static initializer from a
 * parsed URI. isAvailable always reports true, and isEnabled returns the flag's value on each
 * call.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class FlagProviderImpl implements FlagProvider {
    private static final FlagProperty<Boolean> flag;

    static {
        UriFlags factory = new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")));
        flag = factory.getBooleanFlag(DecryptString.decryptString("e9b4068666258e56eabd8c22beb46e6d5d57c8b70e45b34573d89219cd7036fb2b7eed3aff68a275ba11a547cc6d8ffd"), false);
        // A long flag is registered with default 0, but its returned handle is not kept.
        factory.getLongFlag(DecryptString.decryptString("b7580a9376f6b1bfbd50fe59b01a3a210b8d3a1c48ab6741cbf2519a999b0e155a0fea4065f7c7e1c7a07f5f1ad971f2"), 0L);
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return flag.getValue();
    }

}
