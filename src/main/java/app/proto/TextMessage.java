package app.proto;

import d.b.c.i;
import d.b.c.q;

import java.io.IOException;

public final class TextMessage extends
        i<TextMessage, TextMessage.Builder> implements
        TextOrBuilder {
    private static final TextMessage DEFAULT_INSTANCE;
    private static volatile q<TextMessage> PARSER;
    private String text_ = "";

    private TextMessage() {}

    public static final class Builder extends
            i.b_2<TextMessage, Builder> implements
            TextOrBuilder {
        private Builder() {
            super(TextMessage.DEFAULT_INSTANCE);
        }
    }

    // Dispatches the generated-message operations by kind.
    @Override
    protected final Object a(j methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case f:
                return new TextMessage();
            case b:
                return DEFAULT_INSTANCE;
            case e:
                return null;
            case g:
                return new Builder();
            case c:
                k visitor = (k) arg0;
                TextMessage other = (TextMessage) arg1;
                // A string counts as present only when non-empty, so an empty text is treated as
                // unset during merge.
                this.text_ = visitor.a(!this.text_.isEmpty(), this.text_, true ^ other.text_.isEmpty(), other.text_);
                i.i_2 mergeFromVisitor = i.i_2.a;
                return this;
            case d:
                d.b.c.e_2 input = (d.b.c.e_2) arg0;
                d.b.c.g extensionRegistry = (d.b.c.g) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 0 ends the input. Tag 10 is field 1, length-delimited (1 << 3 | 2).
                        // A repeated field 1 overwrites, so the last one wins.
                        int tag = input.q();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.text_ = input.p();
                                continue;
                            }
                            // Skip unknown fields; stop when skipping fails.
                            if (input.d(tag)) {
                                continue;
                            }
                        }
                        done = true;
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
                // PARSER is volatile, so a parser built inside the lock is fully visible to
                // threads that skip the lock. It is created at most once.
                if (PARSER == null) {
                    synchronized (TextMessage.class) {
                        if (PARSER == null) {
                            PARSER = new c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases d and h end here and return DEFAULT_INSTANCE, not this.
        return DEFAULT_INSTANCE;
    }

    static {
        TextMessage defaultInstance = new TextMessage();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.f();
    }

    public static q<TextMessage> parser() {
        return DEFAULT_INSTANCE.e();
    }
}
