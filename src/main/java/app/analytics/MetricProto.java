/*
 * Holds one metric record as a protobuf-style message whose fields each have a presence bit in
 * zzc: 1 timestamp, 2 name, 4 category, 8 duration, 32 score. The private setters set a bit and
 * store the value, and the clear methods unset the bit and reset the value. Public code reads the
 * message through has/get pairs. It changes the message only through Builder, which applies those
 * private mutators to its own instance. dynamicMethod answers the runtime's numbered requests for
 * new instances, builders, schema info, the default instance and a lazily made parser.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class MetricProto extends GeneratedMessage<MetricProto, MetricProto.Builder> implements MessageOrBuilder {
    /**
     * Shared template created in the static block; newBuilder, clearCategory and the parser all
     * start from it.
     */
    private static final MetricProto DEFAULT_INSTANCE;
    // Instance fields are looked up by name through the message info, so they keep their schema names.
    private long zzg;
    private String zze;
    private String zzf;
    /**
     * Presence bitmask. For example, after setTimestampMillis and setCategory it is 1|4 = 5, so
     * hasCategory sees 5 & 4 != 0 and hasDurationMillis sees 5 & 8 == 0.
     */
    private int zzc;
    private long zzd;
    private float zzh;
    private double zzi;
    /**
     * Created on first request in dynamicMethod case 5; volatile so the double-checked read below
     * sees a fully built parser.
     */
    private static volatile Parser<MetricProto> PARSER;

    private final void clearDurationMillis() {
        // -9 is ~8, so only the duration bit is cleared; for example, 13 (1|4|8) becomes 5.
        this.zzc &= -9;
        this.zzg = 0;
    }

    private final void clearScore() {
        // -33 is ~32, clearing only the score bit.
        this.zzc &= -33;
        this.zzi = 0.0;
    }

    private final void setScore(double value) {
        this.zzc |= 32;
        this.zzi = value;
    }

    private final void setTimestampMillis(long value) {
        this.zzc |= 1;
        this.zzd = value;
    }

    private final void setName(String value) {
        // throw null raises a NullPointerException before the bit or the field changes.
        if (value == null) {
            throw null;
        }
        this.zzc |= 2;
        this.zze = value;
    }

    private final void setDurationMillis(long value) {
        this.zzc |= 8;
        this.zzg = value;
    }

    private final void setCategory(String value) {
        if (value == null) {
            throw null;
        }
        this.zzc |= 4;
        this.zzf = value;
    }

    /**
     * Strings start empty so getName and getCategory return "" rather than null on a fresh
     * message.
     */
    private MetricProto() {
        this.zze = "";
        this.zzf = "";
    }

    public static MetricProto.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private final void clearCategory() {
        // -5 is ~4. The category goes back to the default instance's value, which its constructor
        // set to "".
        this.zzc &= -5;
        this.zzf = DEFAULT_INSTANCE.zzf;
    }

    @ Override
    protected final Object dynamicMethod(int n, Object object, Object object2) {
        // Maps the runtime's operation number through OperationSwitchMap to a case: 1 new message,
        // 2 new builder, 3 message info, 4 default instance, 5 parser, 6 the byte 1, 7 null.
        switch (OperationSwitchMap.operations[n - 1]) {
            case 1: {
                return new MetricProto();
            }
            case 2: {
                return new MetricProto.Builder();
            }
            case 3: {
                // Case 3 pairs the default instance with an encoded schema string and these object
                // entries.
                Object[] objectArray = new Object[]{DecryptString.decryptString("8367d1eb05ec17139a6e654326f24b4e"), DecryptString.decryptString("dafde24bb75814f48033669a8564d3fd"), DecryptString.decryptString("23e748c42624324cb4010fc768527bd0"), DecryptString.decryptString("1bf3da03830ea8ae51c736de55fd0d6d"), DecryptString.decryptString("476c24ba3fc85a8b0380d87649eb81b0"), DecryptString.decryptString("680af69196a757903b0aa8ac972361fe"), DecryptString.decryptString("b2206f582a299281506944d195b87350")};
                String string2 = DecryptString.decryptString("a66e892bdf9daaaaf01a7df4ec428c63b3cdeed445e6bd2238916840ba988abd");
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, string2, objectArray);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                Parser<MetricProto> parser;
                // Double-checked locking: the volatile field is read once outside the lock and
                // again under the class lock, so racing threads share one parser.
                Parser<MetricProto> parser2 = PARSER;
                if (parser2 == null) {
                    Class<MetricProto> metricProto = MetricProto.class;
                    synchronized (metricProto) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser = new GeneratedMessage.DefaultInstanceParser<MetricProto>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        } else {
                            parser = parser2;
                        }
                    }
                    return parser;
                }
                return parser2;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
        }
        // Any operation number not mapped to cases 1 to 7 is rejected.
        throw new UnsupportedOperationException();
    }

    public final boolean hasTimestampMillis() {
        return (this.zzc & 1) != 0;
    }

    /**
     * Returns the stored value whether or not the bit is set, so an unset timestamp reads as 0.
     */
    public final long getTimestampMillis() {
        return this.zzd;
    }

    public final String getName() {
        return this.zze;
    }

    public final boolean hasCategory() {
        return (this.zzc & 4) != 0;
    }

    public final String getCategory() {
        return this.zzf;
    }

    public final boolean hasDurationMillis() {
        return (this.zzc & 8) != 0;
    }

    public final long getDurationMillis() {
        return this.zzg;
    }

    public final boolean hasScore() {
        // 0x20 is 32, the bit set by setScore.
        return (this.zzc & 0x20) != 0;
    }

    public final double getScore() {
        return this.zzi;
    }

    static {
        DEFAULT_INSTANCE = new MetricProto();
        // Registers the template so the runtime can find it by class.
        GeneratedMessage.registerDefaultInstance(MetricProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Each mutator calls copyOnWrite when isBuilt is set and then clears the flag, so the copy
     * step runs only on the first change after a build.
     */
    public static final class Builder
            extends GeneratedMessage.BuilderBase<MetricProto, MetricProto.Builder>
            implements MessageOrBuilder {
        private Builder() {
            super (DEFAULT_INSTANCE);
        }

        /**
         * Each setter delegates to the message's private setter, so value and presence bit change
         * together, and returns this for chaining.
         */
        public final MetricProto.Builder setScore(double value) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            instance.setScore(value);
            return this;
        }

        public final MetricProto.Builder setTimestampMillis(long value) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            instance.setTimestampMillis(value);
            return this;
        }

        public final MetricProto.Builder setName(String value) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            instance.setName(value);
            return this;
        }

        public final MetricProto.Builder setDurationMillis(long value) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            instance.setDurationMillis(value);
            return this;
        }

        /**
         * A null category still triggers the copy and clears isBuilt before the private setter
         * throws.
         */
        public final MetricProto.Builder setCategory(String value) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            instance.setCategory(value);
            return this;
        }

        /**
         * Resets the category to "" and clears bit 4 in the builder's instance.
         */
        public final MetricProto.Builder clearCategory() {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            instance.clearCategory();
            return this;
        }

        public final MetricProto.Builder clearDurationMillis() {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            instance.clearDurationMillis();
            return this;
        }

        public final MetricProto.Builder clearScore() {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            instance.clearScore();
            return this;
        }
    }
}
