/*
 * Exposes three boolean flags as FlagProperty objects, which a UriFlags factory built from a
 * parsed URI creates once in the static initializer. The defaults are false for the first flag and
 * true for the other two, and each getter returns its property's current value.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

/**
 * Implementation of {@link ExtraFeatureFlagsApi} backed by three boolean flags.
 */
public final class ExtraFeatureFlags implements ExtraFeatureFlagsApi {

  private static final FlagProperty<Boolean> flagOne;

  // Enabled by default
  private static final FlagProperty<Boolean> flagTwo;

  private static final FlagProperty<Boolean> flagThree;

  static {
    // Built once per class load, and all three flags below are created from it.
    UriFlags factory = new UriFlags(
        FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")));

    flagOne =
        factory.getBooleanFlag(
            DecryptString.decryptString("3b0507fbf709a638e1e117995d8357cbb54491d726e9ac623ada65df7290570950f33cefa3bdb5aad7ee8580b029df84144755340e0de32a910ca5c4b2c2c167"),
            false);

    flagTwo = factory.getBooleanFlag(DecryptString.decryptString("3b0507fbf709a638e1e117995d8357cbb54491d726e9ac623ada65df72905709cbb537d58d6e50f931d27c441cf19ed5"), true);

    flagThree = factory.getBooleanFlag(
        DecryptString.decryptString("3b0507fbf709a638e1e117995d8357cb02dfc4a0494264769b5cdeadbb82e5d6890e6a4a2afe56b875285e6a8e2ff5495668c241e6b5989361897083aaf35774"),
        true);
  }

  @Override
  public boolean isAlwaysEnabled() {
    // A constant that no flag backs.
    return true;
  }

  @Override
  public boolean flagOneEnabled() {
    // Read from the property on every call, not cached in this class.
    return flagOne.getValue();
  }

  @Override
  public boolean flagTwoEnabled() {
    return flagTwo.getValue();
  }

  @Override
  public boolean flagThreeEnabled() {
    return flagThree.getValue();
  }
}
