/*
 * Exposes one boolean flag, built in the static initializer from a UriFlags source with a default
 * of true; isEnabled reads its current value. A long flag with a default of 0 is also registered
 * there, but its handle is not kept.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class BooleanFlagHolder implements BooleanFlagHolderApi {
    private static final FlagProperty<Boolean> flag;

    static {
        UriFlags uriFlags = new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")));
        flag = uriFlags.getBooleanFlag(DecryptString.decryptString("2d6e68406d7b5b08fa197a9ca937cdfaa653278019b6c182e1abebefa9bf6d0c"), true);
        uriFlags.getLongFlag(DecryptString.decryptString("1dce1f45c12224e006a29f705aef3787ae21a4b81cfd43a43452bdccdc31ea2bb676986a636176429451f2dcbda5a74a"), 0L);
    }

    @Override
    public final boolean isEnabled() {
        // The cast unboxes a Boolean, so a null value would throw NullPointerException.
        return (boolean) flag.getValue();
    }
}
