/*
 * Reads boolean flags from the same URI-based source through one factory built in the static
 * initializer, where each flag is registered with a default of true. Each of the three getters
 * returns the current value of its own stored flag, and the flags exist only after the class has
 * loaded.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class ExperimentFlagsExtended implements ExtendedFlagSource {
    private static final FlagProperty<Boolean> flagOne;
    private static final FlagProperty<Boolean> flagThree;
    private static final FlagProperty<Boolean> flagTwo;

    @Override
    public final boolean isFlagOne() {
        return flagOne.getValue().booleanValue();
    }

    @Override
    public final boolean isFlagTwo() {
        return flagTwo.getValue().booleanValue();
    }

    @Override
    public final boolean isFlagThree() {
        return flagThree.getValue().booleanValue();
    }

    static {
        // A single factory serves every registration below, so all the flags share the same
        // source.
        UriFlags flagFactory = new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")));
        flagOne = flagFactory.getBooleanFlag(DecryptString.decryptString("3b0507fbf709a638e1e117995d8357cb19cb293fe450179623bb24b24a51e635b4d443f189affc0eb8e5e64ea2cbecfbd441471fd674e8604500ca9b5c3edaba"), true);
        flagFactory.getBooleanFlag(DecryptString.decryptString("3b0507fbf709a638e1e117995d8357cb3ee918b17ce7687e2c349d791665a7f0d872f09f26e741ace19369518cbcc341b85ea45f3c74d652cdf8a7ae035bc852"), true);
        flagTwo = flagFactory.getBooleanFlag(DecryptString.decryptString("3b0507fbf709a638e1e117995d8357cb79dbfa11031a3a5e5b0e836244a09bddc28e894860b2ec2482065ce776d9129899691a6ec692c0afd534404e35311c18ad556ae8e777519aee26c4d8bd534ab5"), true);
        flagThree = flagFactory.getBooleanFlag(DecryptString.decryptString("3b0507fbf709a638e1e117995d8357cb5dd97c6fe53066e486b228e9a912cf641525e6ece08229e0f1bf81131565cde9"), true);
    }
}
