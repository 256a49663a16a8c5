/*
 * Reports one boolean flag, read from a URI-parsed flag set and defaulting to false. The property
 * is built once, when the class initializes, and isEnabled returns its current value.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class DisabledFlagProvider implements BooleanFlagSource {
  private static final FlagProperty<Boolean> flag = new UriFlags(FlagValues.parseUri(
      DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4"))).getBooleanFlag(
      DecryptString.decryptString("aab283123683d6d9026062cb0423fb48d1338561a7f3a1e3ef98f2af0d1887f07d28502d3ea9b926513ffa7924b1585740d348cf5844c3c41d23b81188f15fb5"), false);

  @Override
  public final boolean isEnabled() {
    return flag.getValue();
  }
}
