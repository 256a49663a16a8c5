/*
 * A generated message holding two optional fields, an int level and a long timestamp. Each field
 * has a presence bit in presenceBits (1 for level, 2 for timestamp), so the has methods can tell
 * an unset field from one set to zero. The builder returned by newBuilder starts from
 * DEFAULT_INSTANCE and writes through the private setters. The GeneratedMessage base calls
 * dynamicMethod to get new instances, builders, message info, the default instance and a shared
 * parser.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class TimestampedLevel extends GeneratedMessage<TimestampedLevel, TimestampedLevel.TimestampedLevelBuilder> implements MessageOrBuilder {
    private static final TimestampedLevel DEFAULT_INSTANCE;
    /**
     * It is volatile so that the double-checked creation in dynamicMethod publishes a fully built
     * parser to other threads.
     */
    private static volatile Parser<TimestampedLevel> parser;
    private int level_;
    private int presenceBits;
    private long timestamp_;

    /**
     * The message setters are private; only the builder reaches them, through its instance.
     */
    private final void setTimestamp(long timestamp) {
        this.presenceBits |= 2;
        this.timestamp_ = timestamp;
    }

    private final void setLevel(int level) {
        this.presenceBits |= 1;
        this.level_ = level;
    }

    private TimestampedLevel() {
    }

    public static TimestampedLevelBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class TimestampedLevelBuilder extends GeneratedMessage.BuilderBase<TimestampedLevel, TimestampedLevelBuilder> implements MessageOrBuilder {
        private TimestampedLevelBuilder() {
            super(TimestampedLevel.DEFAULT_INSTANCE);
        }

        public final TimestampedLevelBuilder setLevel(int level) {
            // copyOnWrite runs before the first write after a build. Clearing isBuilt then lets
            // later setters skip that call.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            this.instance.setLevel(level);
            return this;
        }

        /**
         * Uses the same copy-on-write guard as setLevel, then sets presence bit 2 through the
         * message setter.
         */
        public final TimestampedLevelBuilder setTimestamp(long timestamp) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            this.instance.setTimestamp(timestamp);
            return this;
        }
    }

    @Override // app.analytics.GeneratedMessage
    protected final Object dynamicMethod(int method, Object arg0, Object arg1) {
        Parser<TimestampedLevel> parser2;
        // method is looked up through OperationSwitchMap.operations, so the case numbers follow that table
        // rather than method's raw value.
        switch (OperationSwitchMap.operations[method - 1]) {
            case 1:
                return new TimestampedLevel();
            case 2:
                return new TimestampedLevelBuilder();
            case 3:
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, DecryptString.decryptString("c51504ac64528b9da7dfeed31860ec2bfa9d83935febfae9dff89873085be7cc"), new Object[]{DecryptString.decryptString("8367d1eb05ec17139a6e654326f24b4e"), DecryptString.decryptString("dafde24bb75814f48033669a8564d3fd"), DecryptString.decryptString("23e748c42624324cb4010fc768527bd0")});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The first read skips locking once a parser exists; the second read under the
                // lock makes sure that only one parser is ever stored.
                Parser<TimestampedLevel> parser3 = parser;
                if (parser3 == null) {
                    synchronized (TimestampedLevel.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new GeneratedMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                    return parser2;
                }
                return parser3;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns true after setLevel even when the value set is 0, which getLevel alone cannot show.
     */
    public final boolean hasLevel() {
        return (this.presenceBits & 1) != 0;
    }

    public final int getLevel() {
        return this.level_;
    }

    public final boolean hasTimestamp() {
        return (this.presenceBits & 2) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    static {
        // The builder constructor reads DEFAULT_INSTANCE, so this block must finish before any
        // builder can be made.
        TimestampedLevel timestampedLevel = new TimestampedLevel();
        DEFAULT_INSTANCE = timestampedLevel;
        GeneratedMessage.registerDefaultInstance(TimestampedLevel.class, timestampedLevel);
    }
}
