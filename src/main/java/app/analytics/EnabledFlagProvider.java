/*
 * Reports one boolean flag from the same URI-parsed flag set as DisabledFlagProvider, under a
 * different key and defaulting to true. isEnabled returns the value of the property built at class
 * initialization.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class EnabledFlagProvider implements ConfigFlagSource {
  private static final FlagProperty<Boolean> flag = new UriFlags(FlagValues.parseUri(
      DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")))
      .getBooleanFlag(DecryptString.decryptString("0fbd2480ea3c2e158e6c4b8ad3615c971a0a6844c09dc542b53e864be336dad7054e6f81592221356383e0f9b3007cbbf07d8a27a26a3e8a3bd5743415460434"), true);

  @Override
  public final boolean isEnabled() {
    return flag.getValue();
  }
}
