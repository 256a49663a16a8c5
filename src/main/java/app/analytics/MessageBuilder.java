package app.analytics;

/** Builds a message, merging in bytes or another message of its type. */
public interface MessageBuilder {
  MessageBuilder mergeFrom(byte[] data);

  MessageBuilder mergeFrom(byte[] data, ExtensionRegistry extensionRegistry);

  MessageBuilder mergeFrom(FieldValue message);

  FieldValue getDefaultInstanceForType();
}
