/*
 * Exposes one boolean flag built once at class load from a parsed URI source, with true as the
 * second argument to getBooleanFlag; isEnabled reads the shared property on every call.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class FlagSourceImpl implements FlagSource {
  private static final FlagProperty<Boolean> flag =
      new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")))
        .getBooleanFlag(DecryptString.decryptString("e9b4068666258e56eabd8c22beb46e6d91364c5ea09c6584e32be5d29867d51e54dad039f3cd9a2c34f79eef4eafa0e77865a42f07f07663069d202a0aeed1acd00c91573aa3e3ced51ed4980903330c"), true);

  @Override public final boolean isEnabled() {
    return flag.getValue();
  }
}
