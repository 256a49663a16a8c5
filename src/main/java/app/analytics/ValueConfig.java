/*
 * A generated message with four optional fields: code (presence bit 1), primary (bit 2), secondary
 * (bit 4) and enabled (bit 8). The builder from newBuilder starts at DEFAULT_INSTANCE and changes
 * its instance only through the private setters, after a copy-on-write step. The getters for
 * primary and secondary fall back to SampleBundle.getDefaultInstance(), so they never return null.
 * dynamicMethod follows the same create, builder, info, default and lazy-parser pattern that the
 * GeneratedMessage base relies on.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class ValueConfig extends GeneratedMessage<ValueConfig, ValueConfig.ValueConfigBuilder> implements MessageOrBuilder {
    private static final ValueConfig DEFAULT_INSTANCE;
    private static volatile Parser<ValueConfig> parser;
    private int code_;
    private boolean enabled_;
    private int presenceBits;
    private SampleBundle primary_;
    private SampleBundle secondary_;

    private final void setPrimary(SampleBundle sampleBundle) {
        // getClass() throws NullPointerException for null before anything is stored, so a null
        // never sets the presence bit.
        sampleBundle.getClass();
        this.primary_ = sampleBundle;
        this.presenceBits |= 2;
    }

    private final void setEnabled(boolean enabled) {
        this.presenceBits |= 8;
        this.enabled_ = enabled;
    }

    private final void setCode(int code) {
        this.presenceBits |= 1;
        this.code_ = code;
    }

    private final void setSecondary(SampleBundle sampleBundle) {
        sampleBundle.getClass();
        this.secondary_ = sampleBundle;
        this.presenceBits |= 4;
    }

    private ValueConfig() {
    }

    public static ValueConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class ValueConfigBuilder extends GeneratedMessage.BuilderBase<ValueConfig, ValueConfigBuilder> implements MessageOrBuilder {
        private ValueConfigBuilder() {
            super(ValueConfig.DEFAULT_INSTANCE);
        }

        public final ValueConfigBuilder setCode(int code) {
            // copyOnWrite runs before the first write after a build. Clearing isBuilt then lets
            // later setters skip that call.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            this.instance.setCode(code);
            return this;
        }

        /**
         * Takes a builder but stores the message that build() returns at the time of the call, not
         * the builder itself.
         */
        public final ValueConfigBuilder setPrimary(SampleBundle.Builder builder) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            this.instance.setPrimary(builder.build());
            return this;
        }

        /**
         * Unlike setPrimary, this takes a finished SampleBundle; null is rejected by the message
         * setter's getClass() check.
         */
        public final ValueConfigBuilder setSecondary(SampleBundle sampleBundle) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            this.instance.setSecondary(sampleBundle);
            return this;
        }

        public final ValueConfigBuilder setEnabled(boolean enabled) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            this.instance.setEnabled(enabled);
            return this;
        }

        /**
         * Reads the builder's current instance, so it reflects the setters already applied through
         * this builder.
         */
        public final boolean hasSecondary() {
            return this.instance.hasSecondary();
        }

        public final SampleBundle getSecondary() {
            return this.instance.getSecondary();
        }
    }

    @Override // app.analytics.GeneratedMessage
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is looked up through OperationSwitchMap.operations, so the case numbers follow that table
        // rather than method's raw value.
        switch (OperationSwitchMap.operations[method - 1]) {
            case 1:
                return new ValueConfig();
            case 2:
                return new ValueConfigBuilder();
            case 3:
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, DecryptString.decryptString("e193b4d6344d3b15bdd6f975365a7787b09082ccff0dbb68e6113537db5ca09d"), new Object[]{DecryptString.decryptString("8367d1eb05ec17139a6e654326f24b4e"), DecryptString.decryptString("dafde24bb75814f48033669a8564d3fd"), DecryptString.decryptString("23e748c42624324cb4010fc768527bd0"), DecryptString.decryptString("1bf3da03830ea8ae51c736de55fd0d6d"), DecryptString.decryptString("476c24ba3fc85a8b0380d87649eb81b0")});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // A double-checked lazy parser: the volatile field is read once, then read again
                // under the class lock, so one parser is shared; both paths return the same local.
                Parser<ValueConfig> parser2 = parser;
                if (parser2 == null) {
                    synchronized (ValueConfig.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new GeneratedMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final boolean hasCode() {
        return (this.presenceBits & 1) != 0;
    }

    public final int getCode() {
        return this.code_;
    }

    /**
     * An unset primary yields the shared default bundle instead of null, so callers can read it
     * without a null check.
     */
    public final SampleBundle getPrimary() {
        SampleBundle sampleBundle = this.primary_;
        return sampleBundle == null ? SampleBundle.getDefaultInstance() : sampleBundle;
    }

    /**
     * Presence comes from bit 4, not from whether secondary_ is null; getSecondary returns the
     * default bundle either way.
     */
    public final boolean hasSecondary() {
        return (this.presenceBits & 4) != 0;
    }

    public final SampleBundle getSecondary() {
        SampleBundle sampleBundle = this.secondary_;
        return sampleBundle == null ? SampleBundle.getDefaultInstance() : sampleBundle;
    }

    /**
     * Tells an explicit false apart from never set, since getEnabled returns false in both cases.
     */
    public final boolean hasEnabled() {
        return (this.presenceBits & 8) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    static {
        // It is registered with GeneratedMessage when the class loads, so the builder constructor
        // and dynamicMethod can use DEFAULT_INSTANCE.
        ValueConfig valueConfig = new ValueConfig();
        DEFAULT_INSTANCE = valueConfig;
        GeneratedMessage.registerDefaultInstance(ValueConfig.class, valueConfig);
    }
}
