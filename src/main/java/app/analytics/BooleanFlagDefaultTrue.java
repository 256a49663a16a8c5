/*
 * Exposes one boolean flag through BooleanFlagTrueSource, like BooleanFlagDefaultFalse but with a
 * different key and true given to getBooleanFlag. It parses the same encoded URI literal as that
 * class.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class BooleanFlagDefaultTrue implements BooleanFlagTrueSource {

  /**
   * Built once when the class initializes, so every isEnabled call reads this same property.
   */
  private static final FlagProperty<Boolean> flag = new UriFlags(
          FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4"))).getBooleanFlag(
          DecryptString.decryptString("776efbdd8804b83b8863dd193eb58aa9b2712b53f51fcba98ea83621f5849c57fc66f7504e244747f6bcca05d6d5f0d54da28faa0e8348784abd915a35a9afc8"), true);

  @Override
  public final boolean isEnabled() {

    return flag.getValue();
  }
}
