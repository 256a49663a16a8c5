package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class DisabledFlag implements FlagHolder {
  /**
   * Built once at class load and shared by every instance. Same source as FlagSourceImpl, with
   * another flag name and false as the second argument.
   */
  private static final FlagProperty<Boolean> flag =
      new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")))
        .getBooleanFlag(DecryptString.decryptString("788cb75bb3cade576d39e558c182782c2a4a821d54e8c44d5c38e26efc73b5af2901b4f8f2d2bd36adae543b3269bbbf56e4245adf179487bcc27cc512fc9b4454db53c8e1246bbe656c8bf39ef8726a"), false);

  @Override public final boolean isEnabled() {
    return flag.getValue();
  }
}
