/*
 * A message type carrying one flag value as a string, a second string, a long or a double, along
 * with a float field and a nested list of FlagValue messages. bitField records which optional
 * fields were set: bit 1 for stringValue, 2 for otherString, 4 for longValue and 16 for
 * doubleValue. The private setters and clearers change a field and its bit together, and the
 * public Builder reaches them through copy-on-write. dynamicMethod serves the runtime's requests
 * for instances, builders, schema info, the default instance and a parser.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class FlagValue extends GeneratedMessage<FlagValue, FlagValue.Builder> implements MessageOrBuilder {
    private static final FlagValue DEFAULT_INSTANCE;
    private static volatile Parser<FlagValue> PARSER;
    /**
     * Presence bits tested by the has methods. For example, bitField 20 (4|16) means the long and
     * the double are set but neither string is.
     */
    private int bitField;
    private double doubleValue;
    private long longValue;
    private float floatValue;
    /**
     * Unset strings read as empty, not null.
     */
    private String stringValue = "";
    private String otherString = "";
    private ProtoList<FlagValue> subMessages = GeneratedMessage.emptyList();

    static {
        FlagValue flagValue = new FlagValue();
        DEFAULT_INSTANCE = flagValue;
        GeneratedMessage.registerDefaultInstance(FlagValue.class, flagValue);
    }

    private FlagValue() {
    }

    private final void setStringValue(String value) {
        // A null value throws NullPointerException through getClass() before the bit is set.
        value.getClass();
        this.bitField |= 1;
        this.stringValue = value;
    }

    private final void clearOtherString() {
        // -3 is every bit except 2, so only the otherString presence bit is cleared, and the value
        // goes back to the default instance's string.
        this.bitField &= -3;
        this.otherString = DEFAULT_INSTANCE.otherString;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private final void setLongValue(long value) {
        this.bitField |= 4;
        this.longValue = value;
    }

    private final void clearLongValue() {
        // -5 clears only bit 4 and leaves the other presence bits as they are.
        this.bitField &= -5;
        this.longValue = 0;
    }

    private final void setDoubleValue(double value) {
        this.bitField |= 16;
        this.doubleValue = value;
    }

    private final void clearDoubleValue() {
        // -17 clears only bit 16.
        this.bitField &= -17;
        this.doubleValue = 0.0d;
    }

    private final void setOtherString(String value) {
        value.getClass();
        this.bitField |= 2;
        this.otherString = value;
    }

    @Override
    protected final Object dynamicMethod(int operation, Object arg0, Object arg1) {
        // operation starts at 1 and OperationSwitchMap.operations maps it to a case. An operation with no case
        // throws UnsupportedOperationException.
        switch (OperationSwitchMap.operations[operation - 1]) {
            case 1:
                return new FlagValue();
            case 2:
                return new Builder();
            case 3:
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, DecryptString.decryptString("2658938a8197feb23898884389a5407013a2535ce3e209db3a2dbd00d72e4c6c"), new Object[]{DecryptString.decryptString("8367d1eb05ec17139a6e654326f24b4e"), DecryptString.decryptString("dafde24bb75814f48033669a8564d3fd"), DecryptString.decryptString("23e748c42624324cb4010fc768527bd0"), DecryptString.decryptString("1bf3da03830ea8ae51c736de55fd0d6d"), DecryptString.decryptString("476c24ba3fc85a8b0380d87649eb81b0"), DecryptString.decryptString("680af69196a757903b0aa8ac972361fe"), DecryptString.decryptString("b2206f582a299281506944d195b87350"), FlagValue.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Created once under the class lock; the volatile field lets later calls skip
                // locking.
                Parser<FlagValue> parser = PARSER;
                if (parser == null) {
                    synchronized (FlagValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns "" when never set; only bit 1 of bitField tells unset apart from set to empty.
     */
    public final String getStringValue() {
        return this.stringValue;
    }

    public final boolean hasOtherString() {
        return (this.bitField & 2) != 0;
    }

    public final String getOtherString() {
        return this.otherString;
    }

    public final boolean hasLongValue() {
        return (this.bitField & 4) != 0;
    }

    /**
     * Returns 0 when unset; hasLongValue tells that apart from a stored 0.
     */
    public final long getLongValue() {
        return this.longValue;
    }

    public final boolean hasDoubleValue() {
        return (this.bitField & 16) != 0;
    }

    /**
     * Returns 0.0 when unset; hasDoubleValue tells that apart from a stored 0.0.
     */
    public final double getDoubleValue() {
        return this.doubleValue;
    }

    public static final class Builder extends GeneratedMessage.BuilderBase<FlagValue, Builder> implements MessageOrBuilder {
        private Builder() {
            super(FlagValue.DEFAULT_INSTANCE);
        }

        public final Builder setOtherString(String value) {
            // Copy-on-write: after build(), the next change copies the instance, so the message
            // built earlier stays unchanged.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            this.instance.setOtherString(value);
            return this;
        }

        public final Builder clearOtherString() {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            this.instance.clearOtherString();
            return this;
        }

        public final Builder setLongValue(long value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            this.instance.setLongValue(value);
            return this;
        }

        /**
         * Clearing resets both the value and its presence bit on the builder's instance.
         */
        public final Builder clearLongValue() {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            this.instance.clearLongValue();
            return this;
        }

        public final Builder setDoubleValue(double value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            this.instance.setDoubleValue(value);
            return this;
        }

        public final Builder clearDoubleValue() {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            this.instance.clearDoubleValue();
            return this;
        }

        /**
         * A null value throws in the message's setter, after any copy-on-write has already been
         * done.
         */
        public final Builder setStringValue(String value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            this.instance.setStringValue(value);
            return this;
        }
    }
}
