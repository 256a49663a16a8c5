/*
 * Exposes four boolean flags and registers one long flag, all created once in the static
 * initializer from one UriFlags source. Each getter calls getValue on its FlagProperty every time,
 * so it returns the property's current value rather than a cached copy. isEnabled ignores the
 * flags and always reports true.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class CoreFlags implements CoreFlagProvider {
    /**
     * The four properties are assigned only in the static block, which runs once per class load
     * before any getter can be called.
     */
    private static final FlagProperty<Boolean> firstFlag;
    private static final FlagProperty<Boolean> secondFlag;
    private static final FlagProperty<Boolean> thirdFlag;
    private static final FlagProperty<Boolean> fourthFlag;

    static {
        // The source identifier is parsed into a uri before UriFlags receives it.
        UriFlags flags = new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")));
        // Defaults to false, as do the second and third flags.
        firstFlag = flags.getBooleanFlag(DecryptString.decryptString("0fbd2480ea3c2e158e6c4b8ad3615c9768d8ae22268d65045825085db7e8e1a3b7dc271ad0436b36a08e34ac2f232eb8fc2d04364d302f2cd2b7d5fb5e11c0f4"), false);
        secondFlag = flags.getBooleanFlag(DecryptString.decryptString("0fbd2480ea3c2e158e6c4b8ad3615c9768d8ae22268d65045825085db7e8e1a3b7dc271ad0436b36a08e34ac2f232eb817b215e729d7f8f9b7dc56eec5feb08e"), false);
        thirdFlag = flags.getBooleanFlag(DecryptString.decryptString("0fbd2480ea3c2e158e6c4b8ad3615c9768d8ae22268d65045825085db7e8e1a30e60b176bf2b0b17606b316e57025e765df8f5880b5f4c82d1d431df58197e58"), false);
        // Unlike the other three, this flag defaults to true.
        fourthFlag = flags.getBooleanFlag(DecryptString.decryptString("0fbd2480ea3c2e158e6c4b8ad3615c97cf497db259c9415190bd15d548de0dd728df006e926974b232da84aca0dc311d4236a36e7a9eda36a894c341cad5e1c3"), true);
        // The returned property is discarded; only what this call does inside UriFlags, if
        // anything, remains.
        flags.getLongFlag(DecryptString.decryptString("b7580a9376f6b1bfbd50fe59b01a3a2184d52ebfbfe7fd0a0e5d6be305a7d5d11068ad98ebc73091a9d6ecf611cede2129bc587877ae5f8e19e0ae18fa5e9e41"), 0L);
    }

    @Override
    public final boolean isEnabled() {
        // Returns true unconditionally, regardless of any flag value.
        return true;
    }

    @Override
    public final boolean isFirstFlagEnabled() {
        return firstFlag.getValue();
    }

    @Override
    public final boolean isFourthFlagEnabled() {
        return fourthFlag.getValue();
    }

    @Override
    public final boolean isSecondFlagEnabled() {
        return secondFlag.getValue();
    }

    @Override
    public final boolean isThirdFlagEnabled() {
        return thirdFlag.getValue();
    }
}
