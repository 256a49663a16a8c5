/*
 * Exposes five typed configuration values. Each is bound once, at class initialization, to a
 * FlagProperty taken from one UriFlags source built from a parsed URI. The getters only return the
 * bound property's getValue(), so lookup and defaulting happen in UriFlags and FlagProperty.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class ConfigValuesImpl implements ConfigValues {
    private static final FlagProperty<Boolean> booleanFlag;
    private static final FlagProperty<Double> doubleFlag;
    private static final FlagProperty<Long> longFlag;
    private static final FlagProperty<Long> secondLongFlag;
    private static final FlagProperty<String> stringFlag;
    
    static {
        // All five flags below come from this one UriFlags instance, so every key is resolved
        // against the same parsed URI.
        final UriFlags uriFlags = new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")));
        // The second argument of each get*Flag call is the default handed to UriFlags with that
        // key: false here, then -3.0, -2, -1 and an encoded string.
        booleanFlag = uriFlags.getBooleanFlag(DecryptString.decryptString("32c06af322d08b5e38ae4e63deab17e829428fb2fa10807b749f6b263fb6f352"), false);
        doubleFlag = uriFlags.getDoubleFlag(DecryptString.decryptString("32c06af322d08b5e38ae4e63deab17e8964b2f73759de01eebbed54585bdc646"), -3.0);
        longFlag = uriFlags.getLongFlag(DecryptString.decryptString("32c06af322d08b5e38ae4e63deab17e82c917fb2eaf218e6eb2e400f30453478"), -2L);
        secondLongFlag = uriFlags.getLongFlag(DecryptString.decryptString("32c06af322d08b5e38ae4e63deab17e8ae60cbf4dbc973f90a08c937eec52a52"), -1L);
        stringFlag = uriFlags.getStringFlag(DecryptString.decryptString("32c06af322d08b5e38ae4e63deab17e8789941bbc5da391d658384c3c834c0bd"), DecryptString.decryptString("e103e302ecafa97745070ac105a1878f"));
    }
    
    @Override
    public final boolean getBooleanFlag() {
        // getValue() yields a boxed value, and unboxing it for the primitive return throws
        // NullPointerException if it is null; the double and long getters behave the same way.
        return ConfigValuesImpl.booleanFlag.getValue();
    }
    
    @Override
    public final double getDoubleFlag() {
        return ConfigValuesImpl.doubleFlag.getValue();
    }
    
    @Override
    public final long getLongFlag() {
        return ConfigValuesImpl.longFlag.getValue();
    }
    
    @Override
    public final long getSecondLongFlag() {
        return ConfigValuesImpl.secondLongFlag.getValue();
    }
    
    @Override
    public final String getStringFlag() {
        return ConfigValuesImpl.stringFlag.getValue();
    }
}
