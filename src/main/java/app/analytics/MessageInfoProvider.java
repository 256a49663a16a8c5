package app.analytics;

/** Hands out the MessageInfo of the message types it supports. */
interface MessageInfoProvider {
  boolean isSupported(Class<?> messageType);

  MessageInfo messageInfoFor(Class<?> messageType);
}
