/*
 * Feature toggle that reports itself always available and enabled according to a boolean flag read
 * from a URI-based flag source.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class FeatureToggleImpl implements FeatureToggle {
  private static final FlagProperty<Boolean> flag;

  static {
    // The flag property is built once at class initialization, with false passed as its default.
    flag = new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4"))).getBooleanFlag(DecryptString.decryptString("87b0acdd27b00adfd145ef0bdee770a93f1f8f31167fe612baeb7112ecccbb847c3b8e0d7eb6b883f532a8422b93e018b9b0da4911187e3bc8c25422c16ed6e9"), false);
  }

  @Override
  public final boolean isAvailable() {
    return true;
  }

  @Override
  public final boolean isEnabled() {
    // The Boolean is unboxed, so a null flag value would throw here.
    return flag.getValue().booleanValue();
  }
}
