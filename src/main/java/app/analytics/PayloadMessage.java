/*
 * A message type with no fields. Its static block registers one default instance with
 * GeneratedMessage, and dynamicMethod answers the runtime's requests for a new instance, a builder
 * or that default.
 */
package app.analytics;

/** A label of an EventBundle. No caller reads or sets a field of it, so it declares none. */
public final class PayloadMessage extends GeneratedMessage<PayloadMessage, PayloadMessage.Builder> implements MessageOrBuilder {
  private static final PayloadMessage DEFAULT_INSTANCE = new PayloadMessage();

  static {
    registerDefaultInstance(PayloadMessage.class, DEFAULT_INSTANCE);
  }

  private PayloadMessage() {}

  @Override
  protected Object dynamicMethod(int method, Object arg0, Object arg1) {
    switch (method) {
      case MethodToInvoke.NEW_MUTABLE_INSTANCE:
        return new PayloadMessage();
      case MethodToInvoke.NEW_BUILDER:
        return new Builder();
      case MethodToInvoke.GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      // Every other operation code is refused.
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends BuilderBase<PayloadMessage, Builder> implements MessageOrBuilder {
    private Builder() {
      // Each builder starts from the shared default instance.
      super(DEFAULT_INSTANCE);
    }
  }
}
