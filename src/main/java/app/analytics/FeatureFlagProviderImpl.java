/*
 * Holds eight boolean flags and registers one long flag, all built once in the static initializer
 * from one UriFlags instance. The UriFlags object is local to the initializer, so only the
 * FlagProperty fields outlive it. Each getter calls getValue on its property at every call rather
 * than caching the result. isEnabled does not consult any flag and always returns true. The third
 * and fourth flags default to true; the rest default to false.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class FeatureFlagProviderImpl implements FeatureFlagProvider {
    /**
     * Assigned only in the static block, which runs once before any getter can be called.
     */
    private static final FlagProperty<Boolean> firstFlag;
    private static final FlagProperty<Boolean> secondFlag;
    private static final FlagProperty<Boolean> thirdFlag;
    private static final FlagProperty<Boolean> fourthFlag;
    private static final FlagProperty<Boolean> fifthFlag;
    private static final FlagProperty<Boolean> sixthFlag;
    private static final FlagProperty<Boolean> seventhFlag;
    private static final FlagProperty<Boolean> eighthFlag;

    static {
        // Parsed once; every flag below reads from this same source.
        UriFlags flags = new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")));
        firstFlag = flags.getBooleanFlag(DecryptString.decryptString("e9b4068666258e56eabd8c22beb46e6de0d4b89502233de5207fea09024853c9ad1cb2cf3af0e773125f18b023275426"), false);
        secondFlag = flags.getBooleanFlag(DecryptString.decryptString("e9b4068666258e56eabd8c22beb46e6d2288c01d2310bc62fb73ef92d33f58921dc41f4d746f6c8fb5890a5e6e20f75742cf32bb7988f3c91974f08db4ad59df"), false);
        // Defaults to true, as does the fourth flag.
        thirdFlag = flags.getBooleanFlag(DecryptString.decryptString("3b0507fbf709a638e1e117995d8357cb63231e14cc118720488f5592a4804db1bb29ea942a73944a14920b4d788c98da8bbb7391d81fcdc45181d3cb7a0f57aae78ce2756ee80e5e41b458a05a17c46c"), true);
        fourthFlag = flags.getBooleanFlag(DecryptString.decryptString("e9b4068666258e56eabd8c22beb46e6de0d4b89502233de5207fea09024853c9bca9bfd9ea1570b372d53703a2f1b64bb6ff27ae4b7b4a555f9e36550190b3bd5899440f781b9482e51b279358842d64"), true);
        fifthFlag = flags.getBooleanFlag(DecryptString.decryptString("e9b4068666258e56eabd8c22beb46e6d2288c01d2310bc62fb73ef92d33f5892df86b1015ed64875a37ad12f09abdd749000977b71114f66f94bd8244b2134fd"), false);
        sixthFlag = flags.getBooleanFlag(DecryptString.decryptString("e9b4068666258e56eabd8c22beb46e6d11bbf7488b00dc47df256874454503f9114a592d18070841a416eeb222930bf68e8c78a4dc127a874b736f6566c78ce0e23983762a79d1a08737aaead5a2be84"), false);
        // The long flag's property is discarded; only what the call does inside UriFlags, if
        // anything, remains.
        flags.getLongFlag(DecryptString.decryptString("b7580a9376f6b1bfbd50fe59b01a3a21a7be70ae99cb7153c2400ff66f02877fe23983762a79d1a08737aaead5a2be84"), 0L);
        seventhFlag = flags.getBooleanFlag(DecryptString.decryptString("e9b4068666258e56eabd8c22beb46e6d91364c5ea09c6584e32be5d29867d51eebf1ef8de1cfa8cd3bd30de0d992fbbc4f06a761918de280d06164f886dac682037509f060ba85b098ccf32207e6c181"), false);
        eighthFlag = flags.getBooleanFlag(DecryptString.decryptString("e9b4068666258e56eabd8c22beb46e6d5d1e51b86039ef95834491ed1940c25dc290c19fa8b0ded444de0e149e607ffb1dc41f4d746f6c8fb5890a5e6e20f75742cf32bb7988f3c91974f08db4ad59df"), false);
    }

    @Override
    public final boolean isEnabled() {
        // Returns true unconditionally, regardless of the flag values.
        return true;
    }

    @Override
    public final boolean isEighthFlagEnabled() {
        // Each getter returns its property's current value, so changes seen by FlagProperty appear
        // without reloading this class.
        return eighthFlag.getValue();
    }

    @Override
    public final boolean isFifthFlagEnabled() {
        return fifthFlag.getValue();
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
    public final boolean isSeventhFlagEnabled() {
        return seventhFlag.getValue();
    }

    @Override
    public final boolean isSixthFlagEnabled() {
        return sixthFlag.getValue();
    }

    @Override
    public final boolean isThirdFlagEnabled() {
        return thirdFlag.getValue();
    }
}
