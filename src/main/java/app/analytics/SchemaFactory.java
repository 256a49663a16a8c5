package app.analytics;

/** Creates the schema of a message type. */
interface SchemaFactory {
  <T> SchemaHolder<T> createSchema(Class<T> messageType);
}
