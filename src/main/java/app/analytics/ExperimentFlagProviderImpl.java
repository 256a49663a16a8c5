/*
 * Answers ExperimentFlagProvider from FlagProperty objects held in static fields, so every
 * instance shares them and constructing one costs nothing beyond loading the class. All flags are
 * requested from one UriFlags in the static initializer, so any exception thrown there surfaces as
 * ExceptionInInitializerError on first use of the class, and the class stays unusable afterwards.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

/**
 * Three independent boolean flags, each created with default false.
 */
public final class ExperimentFlagProviderImpl implements ExperimentFlagProvider {
    private static final FlagProperty<Boolean> firstFlag;
    private static final FlagProperty<Boolean> secondFlag;
    private static final FlagProperty<Boolean> thirdFlag;

    static {
        // Built from the same FlagValues.create argument as FlagProviderImpl. The flags are made
        // once at class load, and each getter reads its flag's current value.
        UriFlags factory = new UriFlags(FlagValues.parseUri(DecryptString.decryptString("81ad285f11b3b931badacdde2c74cb2784de612b02f9c200e65a1db9e530e5b8cd5f21d43f3a78e02b330c43e1fc00d4")));
        firstFlag = factory.getBooleanFlag(DecryptString.decryptString("d31954793d7cf8ac7157b17c5b71f4da411b51aa9c3f4ebf2dec2222a603614222798dc44cd53a212d985eb2501608be63c9c092dead7aae263ccc04368a509c"), false);
        secondFlag = factory.getBooleanFlag(DecryptString.decryptString("d31954793d7cf8ac7157b17c5b71f4da411b51aa9c3f4ebf2dec2222a60361420a5b7fec372c73283d9399d744cfe70f"), false);
        thirdFlag = factory.getBooleanFlag(DecryptString.decryptString("d31954793d7cf8ac7157b17c5b71f4da7a9e8084d6e5f29d9c3a85b20c4e88690b9672d901319d7198c9b12b1ce5662e4236a36e7a9eda36a894c341cad5e1c3"), false);
        factory.getLongFlag(DecryptString.decryptString("2de9daec04d310b8da4c87ebb1432deaa8e8d4dea1c34331858447486fc027311c3ac43b5292437992489342ed8399802270d831dfc2e368bb7200c521f5a36e"), 0L);
    }

    @Override
    public final boolean isFirstEnabled() {
        // getValue yields a Boolean that is unboxed here, so a null value would throw
        // NullPointerException.
        return firstFlag.getValue();
    }

    @Override
    public final boolean isSecondEnabled() {
        return secondFlag.getValue();
    }

    @Override
    public final boolean isThirdEnabled() {
        return thirdFlag.getValue();
    }
}
