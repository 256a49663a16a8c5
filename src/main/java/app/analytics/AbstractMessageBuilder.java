/*
 * Base for typed message builders. The whole-array mergeFrom overloads call the abstract
 * offset-and-length forms with offset 0 and length data.length. Merging from a FieldValue is
 * accepted only when it is an instance of the default instance's class, and internalMergeFrom then
 * does the work.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public abstract class AbstractMessageBuilder<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageBuilder {
    public abstract BuilderType mergeFrom(byte[] data, int offset, int length);

    public abstract BuilderType mergeFrom(byte[] data, int offset, int length, ExtensionRegistry extensionRegistry);

    protected abstract BuilderType internalMergeFrom(MessageType messageType);

    @Override
    public final MessageBuilder mergeFrom(byte[] data) {
        mergeFrom(data, 0, data.length);
        return this;
    }

    @Override
    public final MessageBuilder mergeFrom(byte[] data, ExtensionRegistry extensionRegistry) {
        mergeFrom(data, 0, data.length, extensionRegistry);
        return this;
    }

    @Override
    public final MessageBuilder mergeFrom(FieldValue fieldValue) {
        // isInstance also admits subclasses and is false for null, so a null fieldValue ends in
        // the IllegalArgumentException below.
        if (getDefaultInstanceForType().getClass().isInstance(fieldValue)) {
            internalMergeFrom((MessageType) (AbstractMessage) fieldValue);
            return this;
        }
        throw new IllegalArgumentException(DecryptString.decryptString("779f8f13d29d16e8c33af3b962b0399d4a5b32348236d185d5807174b4a3504f0cb765522f0bbcb6b1ef6dacf85caf02dbf1bbd8e00c73fb438ca327df9c6b1cfa9d83935febfae9dff89873085be7cc"));
    }
}
