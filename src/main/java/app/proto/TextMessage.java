/*
 * Holds a message with a single string field and runs the same generic dispatch as Snapshot:
 * create, return the default, merge, parse and lazily build a parser. Snapshot reads each of its
 * repeated items through the parser returned by parser(), so any change to the parse branch here
 * changes how every Snapshot item is read. With no container fields, the freeze branch has nothing
 * to do.
 */
package app.proto;

import d.b.c.CodedInputStream;
import d.b.c.ExtensionRegistryLite;
import d.b.c.GeneratedMessageLite;
import d.b.c.InvalidProtocolBufferException;
import d.b.c.Parser;

import java.io.IOException;

public final class TextMessage extends
        GeneratedMessageLite<TextMessage, TextMessage.Builder> implements
        TextOrBuilder {
    private static final TextMessage DEFAULT_INSTANCE;
    private static volatile Parser<TextMessage> PARSER;
    /**
     * Defaults to "" so the merge branch can call isEmpty without a null check.
     */
    private String text_ = "";

    private TextMessage() {}

    public static final class Builder extends
            GeneratedMessageLite.Builder<TextMessage, Builder> implements
            TextOrBuilder {
        /**
         * Private, so a Builder is made only by branch g; it starts from the shared default
         * instance.
         */
        private Builder() {
            super(TextMessage.DEFAULT_INSTANCE);
        }
    }

    // Dispatches the generated-message operations by kind.
    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case f:
                return new TextMessage();
            case b:
                return DEFAULT_INSTANCE;
            case e:
                // Nothing to freeze, because the only field is an immutable String.
                return null;
            case g:
                return new Builder();
            case c:
                Visitor visitor = (Visitor) arg0;
                TextMessage other = (TextMessage) arg1;
                // Presence on each side means non-empty text; the visitor's result replaces text_.
                this.text_ = visitor.visitString(!this.text_.isEmpty(), this.text_, true ^ other.text_.isEmpty(), other.text_);
                return this;
            case d:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // A handled or skipped tag continues the loop; only a zero tag or a failed
                        // skip falls through to done = true.
                        if (tag != 0) {
                            if (tag == 10) {
                                // The last occurrence wins: tag 10 with "x" and then with "y"
                                // leaves text_ as "y".
                                this.text_ = input.readString();
                                continue;
                            }
                            // Skip unknown fields; stop when skipping fails.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Keeps the partially read message on the exception before wrapping it
                        // unchecked.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException ioException) {
                        InvalidProtocolBufferException wrapped =
                                new InvalidProtocolBufferException(ioException.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                // Returns the default below; the parsed text is stored in this.
                break;
            case h:
                break;
            case i:
                // Double-checked locking on the volatile PARSER, so at most one parser is
                // installed even with concurrent first calls.
                if (PARSER == null) {
                    synchronized (TextMessage.class) {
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
        TextMessage defaultInstance = new TextMessage();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    /**
     * Asks the shared default instance for its parser; Snapshot passes this parser to readMessage
     * for each item.
     */
    public static Parser<TextMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
