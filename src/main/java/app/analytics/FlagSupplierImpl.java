/*
 * Exposes one boolean flag read from a flag set built once from a parsed URI at class load.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class FlagSupplierImpl implements FlagSupplier {
   private static final FlagProperty<Boolean> flagValue;

   @Override
   public boolean getValue() {
      return flagValue.getValue();
   }

   static {
      // Built in the static initializer, so all instances share one property and a failure here
      // surfaces as a class initialization error.
      UriFlags flags = new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")));
      flagValue = flags.getBooleanFlag(DecryptString.decryptString("2d6e68406d7b5b08fa197a9ca937cdfa82c7fdfdc0c759cbd7955599751c91fe89e0cbdf1df060b1a0538c87a885caa7"), true);
   }
}
