/*
 * Exposes two boolean flags, both defaulting to false. They are FlagProperty objects that a
 * UriFlags factory, built from a parsed URI, creates once in the static initializer. The getters
 * return each property's current value.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

/**
 * Implementation of {@link FeatureFlagsApi} backed by two boolean flags.
 */
public final class FeatureFlags implements FeatureFlagsApi {

  private static final FlagProperty<Boolean> flagFirst;
  private static final FlagProperty<Boolean> flagSecond;

  static {
    // Uses the same argument string as ExtraFeatureFlags, so both classes build their factory from
    // the same URI.
    UriFlags factory = new UriFlags(
        FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")));

    flagFirst = factory.getBooleanFlag(
        DecryptString.decryptString("0fbd2480ea3c2e158e6c4b8ad3615c9712244086c5314dcddbaa6a20f8754bc4fa79dc434ea964bff50501f46d592136"), false);
    factory.getBooleanFlag(DecryptString.decryptString("776efbdd8804b83b8863dd193eb58aa9b15b9ef339cc7639451b6e35b298a7c94b2a677bd8f984b1aef2395bf1595049b676986a636176429451f2dcbda5a74a"), true);

    flagSecond = factory.getBooleanFlag(DecryptString.decryptString("0fbd2480ea3c2e158e6c4b8ad3615c97acb605dd0f29124db9ba596ac1c696cc996962de75c863321ef09aaf19d068cd"), false);

    factory.getLongFlag(DecryptString.decryptString("b7580a9376f6b1bfbd50fe59b01a3a211ad73d061c186ad8536a24380e3dcffcdb1580db333589082a35fd88b306a9e8"), 0L);
  }

  @Override
  public boolean isFirstEnabled() {
    // Read from the property on every call, not cached in this class.
    return flagFirst.getValue();
  }

  @Override
  public boolean isSecondEnabled() {
    return flagSecond.getValue();
  }
}
