/*
 * A message type holding a repeated list of Flag entries, built through GeneratedMessage. A shared
 * default instance is registered when the class loads. Builder copies on write and appends built
 * Flags, and dynamicMethod answers the runtime's requests for new instances, builders, schema
 * info, the default instance and a parser created once.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

import java.util.List;

public final class FlagSet extends GeneratedMessage<FlagSet, FlagSet.Builder> implements MessageOrBuilder {
    private static final FlagSet DEFAULT_INSTANCE;
    private static volatile Parser<FlagSet> PARSER;
    /**
     * Starts as the shared empty list and is replaced by a mutable copy on the first add.
     */
    private ProtoList<Flag> flags = GeneratedMessage.emptyList();

    static {
        FlagSet flagSet = new FlagSet();
        DEFAULT_INSTANCE = flagSet;
        GeneratedMessage.registerDefaultInstance(FlagSet.class, flagSet);
    }

    private FlagSet() {
    }

    private final void addFlag(Flag value) {
        // getClass() throws NullPointerException for a null value before the list is touched.
        value.getClass();
        if (!this.flags.isMutable()) {
            this.flags = GeneratedMessage.mutableCopy(this.flags);
        }
        this.flags.add(value);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(int operation, Object arg0, Object arg1) {
        // operation is 1-based and is mapped through OperationSwitchMap.operations; an unmapped
        // case throws UnsupportedOperationException.
        switch (OperationSwitchMap.operations[operation - 1]) {
            case 1:
                return new FlagSet();
            case 2:
                return new Builder();
            case 3:
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, DecryptString.decryptString("00f17cb2748a7c21559231095acd9aed"), new Object[]{DecryptString.decryptString("8367d1eb05ec17139a6e654326f24b4e"), Flag.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The parser is created once with double-checked locking on the class, and the
                // volatile field publishes it to other threads.
                Parser<FlagSet> parser = PARSER;
                if (parser == null) {
                    synchronized (FlagSet.class) {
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

    public final Flag getFlag(int index) {
        return this.flags.get(index);
    }

    public final List<Flag> getFlagList() {
        // Returns the internal list itself, not a copy.
        return this.flags;
    }

    public static final class Builder extends GeneratedMessage.BuilderBase<FlagSet, Builder> implements MessageOrBuilder {
        private Builder() {
            super(FlagSet.DEFAULT_INSTANCE);
        }

        public final Builder addFlag(Flag.Builder value) {
            // A builder that has already produced a message copies its instance first, so that
            // message is not changed by later adds.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            this.instance.addFlag(value.build());
            return this;
        }

        public final Flag getFlag(int index) {
            return this.instance.getFlag(index);
        }
    }
}
