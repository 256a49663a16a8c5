/*
 * Exposes one boolean flag through BooleanFlagSource by reading a static FlagProperty from a
 * UriFlags set built from a parsed URI, with false given to getBooleanFlag.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class BooleanFlagDefaultFalse implements BooleanFlagSource {

  /**
   * Built once when the class initializes, so every isEnabled call reads this same property.
   */
  private static final FlagProperty<Boolean> flag = new UriFlags(
          FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4"))).getBooleanFlag(
          DecryptString.decryptString("2d6e68406d7b5b08fa197a9ca937cdfa6973a4fb75340b45803d013385fc3b6a8ec90585f7e4b1cddcb596b9c2f6d407"), false);

  @Override
  public final boolean isEnabled() {

    return flag.getValue();
  }
}
