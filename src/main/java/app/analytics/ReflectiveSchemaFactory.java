package app.analytics;

/**
 * Creates schemas from the MessageInfo that each generated message builds. The layout of every
 * message here is its hidden newMessageInfo string, so no schema can be made from it: this is
 * where sizing, writing and parsing the generated messages stop.
 */
final class ReflectiveSchemaFactory implements SchemaFactory {
  @Override
  public <T> SchemaHolder<T> createSchema(Class<T> messageType) {
    MessageInfo info = MessageInfoFactory.getInstance().messageInfoFor(messageType);
    throw new UnsupportedOperationException("The field layout of " + messageType.getName()
        + " is a hidden constant (" + ((RawMessageInfo) info).getInfo() + ")");
  }
}
