/*
 * Holds an immutable message made of timing numbers, several text fields, a level and a repeated
 * list of TextMessage entries, all driven through GeneratedMessageLite's generic machinery. The
 * base class calls dynamicMethod with a MethodToInvoke kind, and the branches create instances,
 * return the shared default, freeze the item list, merge two instances field by field, parse from
 * a CodedInputStream, or lazily build the parser. The static block creates and freezes
 * DEFAULT_INSTANCE, and Builder, PARSER and parseFrom all start from that one object. Only some
 * fields have getters here.
 */
package app.proto;

import d.b.c.CodedInputStream;
import d.b.c.ExtensionRegistryLite;
import d.b.c.GeneratedMessageLite;
import d.b.c.Internal;
import d.b.c.InvalidProtocolBufferException;
import d.b.c.Parser;

import java.io.IOException;

public final class Snapshot extends
        GeneratedMessageLite<Snapshot, Snapshot.Builder> implements SnapshotOrBuilder {
    private static final Snapshot DEFAULT_INSTANCE;
    private static volatile Parser<Snapshot> PARSER;
    /**
     * Bit flags that are only combined in the merge branch; nothing else in this class reads or
     * sets them.
     */
    private int bitField0_;
    private long duration_;
    private long endTime_;
    private long startTime_;
    /**
     * The only container field, and so the only field that branch e has to freeze; strings and
     * numbers need no freezing.
     */
    private Internal.ProtobufList<TextMessage> items_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * Text fields default to "" rather than null, so the isEmpty presence checks in the merge
     * branch never meet null.
     */
    private String label_ = "";
    private int level_;
    private String source_ = "";
    private String mimeType_ = "";
    private String author_ = "";
    private String title_ = "";
    private String description_ = "";
    private String link_ = "";
    private String thumbnail_ = "";

    /**
     * Private, so new instances come only from branch f, the Builder or the parser.
     */
    private Snapshot() {}

    // Dispatches the generated-message operations by kind.
    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case f:
                return new Snapshot();
            case b:
                return DEFAULT_INSTANCE;
            case e:
                // Marks the item list immutable once the message is built; every other field is a
                // String or a primitive.
                this.items_.makeImmutable();
                return null;
            case g:
                return new Builder();
            case c:
                Visitor visitor = (Visitor) arg0;
                Snapshot other = (Snapshot) arg1;
                // For each field the visitor gets whether this and other hold a non-default value
                // (non-empty string or non-zero number) plus both values, and its result is stored
                // back; "true ^ x" is the same as "!x".
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, true ^ other.label_.isEmpty(), other.label_);
                this.source_ = visitor.visitString(!this.source_.isEmpty(), this.source_, true ^ other.source_.isEmpty(), other.source_);
                this.startTime_ = visitor.visitLong(this.startTime_ != 0, this.startTime_, other.startTime_ != 0, other.startTime_);
                this.mimeType_ = visitor.visitString(!this.mimeType_.isEmpty(), this.mimeType_, true ^ other.mimeType_.isEmpty(), other.mimeType_);
                this.endTime_ = visitor.visitLong(this.endTime_ != 0, this.endTime_, other.endTime_ != 0, other.endTime_);
                this.duration_ = visitor.visitLong(this.duration_ != 0, this.duration_, other.duration_ != 0, other.duration_);
                this.author_ = visitor.visitString(!this.author_.isEmpty(), this.author_, true ^ other.author_.isEmpty(), other.author_);
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, true ^ other.title_.isEmpty(), other.title_);
                this.description_ = visitor.visitString(!this.description_.isEmpty(), this.description_, true ^ other.description_.isEmpty(), other.description_);
                this.link_ = visitor.visitString(!this.link_.isEmpty(), this.link_, true ^ other.link_.isEmpty(), other.link_);
                this.thumbnail_ = visitor.visitString(!this.thumbnail_.isEmpty(), this.thumbnail_, true ^ other.thumbnail_.isEmpty(), other.thumbnail_);
                this.level_ = visitor.visitInt(this.level_ != 0, this.level_, other.level_ != 0, other.level_);
                // Lists carry no presence flags; the visitor combines both lists directly.
                this.items_ = visitor.visitList(this.items_, other.items_);
                // bitField0_ is combined by OR only for the MergeFromVisitor.INSTANCE visitor. Other visitors leave
                // it unchanged.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ = other.bitField0_ | this.bitField0_;
                }
                // The merged result is this receiver, changed in place.
                return this;
            case d:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads one tag per pass until the input ends or a tag cannot be skipped.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // A repeated tag overwrites the earlier value, so the last one wins:
                            // tag 10 carrying "a" and then "b" leaves label_ as "b".
                            this.label_ = input.readString();
                        } else if (tag == 18) {
                            this.source_ = input.readString();
                        } else if (tag == 24) {
                            this.startTime_ = input.readInt64();
                        } else if (tag == 34) {
                            this.mimeType_ = input.readString();
                        } else if (tag == 40) {
                            this.endTime_ = input.readInt64();
                        } else if (tag == 48) {
                            this.duration_ = input.readInt64();
                        } else if (tag == 58) {
                            this.author_ = input.readString();
                        } else if (tag == 66) {
                            this.title_ = input.readString();
                        } else if (tag == 74) {
                            this.description_ = input.readString();
                        } else if (tag == 82) {
                            this.link_ = input.readString();
                        } else if (tag == 90) {
                            this.thumbnail_ = input.readString();
                        } else if (tag == 96) {
                            this.level_ = input.readInt32();
                        } else if (tag == 106) {
                            // items_ starts as the value from emptyProtobufList(). When isModifiable() is false it is
                            // replaced via mutableCopy before the add. Each tag-106 entry appends rather
                            // than replaces.
                            if (!this.items_.isModifiable()) {
                                this.items_ = GeneratedMessageLite.mutableCopy(this.items_);
                            }
                            this.items_.add(input.readMessage(TextMessage.parser(), extensionRegistry));
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this half-filled message keeps the fields read before the
                        // failure reachable from the exception, which is then wrapped unchecked.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException ioException) {
                        // Turns a plain IOException into the same exception type as above, keeping
                        // its message, so both failures reach callers in one form.
                        InvalidProtocolBufferException wrapped =
                                new InvalidProtocolBufferException(ioException.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                // Falls through to the final return; the parsed values are in this, not in the
                // returned default.
                break;
            case h:
                // Branch h does nothing here and also ends at the default return.
                break;
            case i:
                // Double-checked locking: PARSER is volatile, so a thread that skips the lock
                // still sees a fully built parser, and the second check stops two threads that
                // both passed the first check from each creating one.
                if (PARSER == null) {
                    synchronized (Snapshot.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // One default instance is shared by branch b, every Builder, the parser and parseFrom, so
        // it is frozen before it is handed out.
        Snapshot defaultInstance = new Snapshot();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static Snapshot parseFrom(byte[] data) {
        // Parses a complete serialized message, using DEFAULT_INSTANCE to pick the message type.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Returns "" when no label was read or merged in.
     */
    public String getLabel() {
        return this.label_;
    }

    /**
     * Returns 0 when the value is absent, because presence is never tracked apart from the value.
     */
    public long getStartTime() {
        return this.startTime_;
    }

    public long getDuration() {
        return this.duration_;
    }

    public String getMimeType() {
        return this.mimeType_;
    }

    public long getEndTime() {
        return this.endTime_;
    }

    public String getSource() {
        return this.source_;
    }

    /**
     * Starts every build from the shared default instance; the private constructor means only
     * branch g creates one.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Snapshot, Builder>
            implements SnapshotOrBuilder {
        private Builder() {
            super(Snapshot.DEFAULT_INSTANCE);
        }
    }
}
