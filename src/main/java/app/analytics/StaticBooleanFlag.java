/*
 * Exposes a boolean flag, read from a flag set built once from a parsed URI at class load, and
 * reports itself as always available.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class StaticBooleanFlag implements ConfigFlag {
   private static final FlagProperty<Boolean> flagValue;

   @Override
   public boolean isAvailable() {
      // Constant true, so callers never skip getValue on availability grounds.
      return true;
   }

   @Override
   public boolean getValue() {
      return flagValue.getValue();
   }

   static {
      UriFlags flags = new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")));
      // Passes false as the flag's second argument, where the other boolean flag classes pass
      // true.
      flagValue = flags.getBooleanFlag(DecryptString.decryptString("e9b4068666258e56eabd8c22beb46e6df8d545ddfc8e1f55b79908dfe841995b831dd79f6e99e1003aa62e7f93a8e26164397d3bde48fd35794e9477b8f5c98a"), false);
      flags.getLongFlag(DecryptString.decryptString("b7580a9376f6b1bfbd50fe59b01a3a21e090ec5a8c8558df9c6d21d71d3259c0f3e9d24cf2a7b03d4a5b618036428034adfc3a10e37669341d1f40bea791036e"), 0L);
   }
}
