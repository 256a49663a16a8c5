package app.analytics;

/** Describes a message type's layout for its schema. */
interface MessageInfo {
  FieldValue getDefaultInstance();

  int getSyntax();

  boolean isMessageSet();
}
