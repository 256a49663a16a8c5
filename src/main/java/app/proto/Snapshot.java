package app.proto;

import d.b.c.i;
import d.b.c.q;

import java.io.IOException;

/**
 * Fields are numbered 1 to 13 on the wire. items is the only repeated field, and it holds
 * TextMessage entries.
 */
public final class Snapshot extends
        i<Snapshot, Snapshot.Builder> implements SnapshotOrBuilder {
    private static final Snapshot DEFAULT_INSTANCE;
    private static volatile q<Snapshot> PARSER;
    private int bitField0_;
    private long duration_;
    private long endTime_;
    private long startTime_;
    private d.b.c.j.a_2<TextMessage> items_ = i.h();
    private String label_ = "";
    private int level_;
    private String source_ = "";
    private String mimeType_ = "";
    private String author_ = "";
    private String title_ = "";
    private String description_ = "";
    private String link_ = "";
    private String thumbnail_ = "";

    private Snapshot() {}

    // Dispatches the generated-message operations by kind.
    @Override
    protected final Object a(j methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case f:
                return new Snapshot();
            case b:
                return DEFAULT_INSTANCE;
            case e:
                this.items_.k();
                return null;
            case g:
                return new Builder();
            case c:
                k visitor = (k) arg0;
                Snapshot other = (Snapshot) arg1;
                // Strings count as present only when non-empty, and numbers only when non-zero, so
                // a start time of 0 cannot be told apart from an absent one.
                this.label_ = visitor.a(!this.label_.isEmpty(), this.label_, true ^ other.label_.isEmpty(), other.label_);
                this.source_ = visitor.a(!this.source_.isEmpty(), this.source_, true ^ other.source_.isEmpty(), other.source_);
                this.startTime_ = visitor.a(this.startTime_ != 0, this.startTime_, other.startTime_ != 0, other.startTime_);
                this.mimeType_ = visitor.a(!this.mimeType_.isEmpty(), this.mimeType_, true ^ other.mimeType_.isEmpty(), other.mimeType_);
                this.endTime_ = visitor.a(this.endTime_ != 0, this.endTime_, other.endTime_ != 0, other.endTime_);
                this.duration_ = visitor.a(this.duration_ != 0, this.duration_, other.duration_ != 0, other.duration_);
                this.author_ = visitor.a(!this.author_.isEmpty(), this.author_, true ^ other.author_.isEmpty(), other.author_);
                this.title_ = visitor.a(!this.title_.isEmpty(), this.title_, true ^ other.title_.isEmpty(), other.title_);
                this.description_ = visitor.a(!this.description_.isEmpty(), this.description_, true ^ other.description_.isEmpty(), other.description_);
                this.link_ = visitor.a(!this.link_.isEmpty(), this.link_, true ^ other.link_.isEmpty(), other.link_);
                this.thumbnail_ = visitor.a(!this.thumbnail_.isEmpty(), this.thumbnail_, true ^ other.thumbnail_.isEmpty(), other.thumbnail_);
                this.level_ = visitor.a(this.level_ != 0, this.level_, other.level_ != 0, other.level_);
                // items_ is merged as two lists rather than by presence flags.
                this.items_ = visitor.a(this.items_, other.items_);
                // bitField0_ is combined by OR only for the i.i_2.a visitor. Other visitors leave
                // it unchanged.
                if (visitor == i.i_2.a) {
                    this.bitField0_ = other.bitField0_ | this.bitField0_;
                }
                return this;
            case d:
                d.b.c.e_2 input = (d.b.c.e_2) arg0;
                d.b.c.g extensionRegistry = (d.b.c.g) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag = field number << 3 | wire type. For example, 24 = 3 << 3 | 0 is
                        // field 3 (startTime) as a varint, and 106 = 13 << 3 | 2 is field 13
                        // (items), length-delimited.
                        int tag = input.q();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Scalar fields are overwritten, so when a field repeats in the input,
                            // the last value wins.
                            this.label_ = input.p();
                        } else if (tag == 18) {
                            this.source_ = input.p();
                        } else if (tag == 24) {
                            this.startTime_ = input.h();
                        } else if (tag == 34) {
                            this.mimeType_ = input.p();
                        } else if (tag == 40) {
                            this.endTime_ = input.h();
                        } else if (tag == 48) {
                            this.duration_ = input.h();
                        } else if (tag == 58) {
                            this.author_ = input.p();
                        } else if (tag == 66) {
                            this.title_ = input.p();
                        } else if (tag == 74) {
                            this.description_ = input.p();
                        } else if (tag == 82) {
                            this.link_ = input.p();
                        } else if (tag == 90) {
                            this.thumbnail_ = input.p();
                        } else if (tag == 96) {
                            this.level_ = input.d();
                        } else if (tag == 106) {
                            // items_ starts as the value from i.h(). When l() is false it is
                            // replaced via i.a before the add. Each tag-106 entry appends rather
                            // than replaces.
                            if (!this.items_.l()) {
                                this.items_ = i.a(this.items_);
                            }
                            this.items_.add(input.a(TextMessage.parser(), extensionRegistry));
                        } else if (!input.d(tag)) {
                            done = true;
                        }
                    } catch (d.b.c.k e) {
                        e.a(this);
                        throw new RuntimeException(e);
                    } catch (IOException ioException) {
                        d.b.c.k wrapped = new d.b.c.k(ioException.getMessage());
                        wrapped.a(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                break;
            case h:
                break;
            case i:
                // This uses the same double-checked locking as TextMessage: a volatile PARSER,
                // built once under the class lock.
                if (PARSER == null) {
                    synchronized (Snapshot.class) {
                        if (PARSER == null) {
                            PARSER = new c_2<>(DEFAULT_INSTANCE);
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
        Snapshot defaultInstance = new Snapshot();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.f();
    }

    public static Snapshot parseFrom(byte[] data) {
        return i.a(DEFAULT_INSTANCE, data);
    }

    /**
     * Absent fields read as "" or 0, the defaults set above.
     */
    public String getLabel() {
        return this.label_;
    }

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

    public static final class Builder extends i.b_2<Snapshot, Builder> implements SnapshotOrBuilder {
        private Builder() {
            super(Snapshot.DEFAULT_INSTANCE);
        }
    }
}
