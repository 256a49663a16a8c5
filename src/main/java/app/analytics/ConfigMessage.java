/*
 * An empty generated message whose only behaviour is the dynamicMethod switch: it makes fresh
 * instances and builders and returns the shared default, which the static block registers with
 * GeneratedMessage. Every other method code throws UnsupportedOperationException, so only those
 * three requests can succeed.
 */
package app.analytics;

/** The nested configuration of a TelemetryConfig. No caller reads or sets a field of it, so it declares none. */
public final class ConfigMessage extends GeneratedMessage<ConfigMessage, ConfigMessage.Builder> implements MessageOrBuilder {
  private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

  static {
    registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
  }

  private ConfigMessage() {}

  public static ConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected Object dynamicMethod(int method, Object arg0, Object arg1) {
    switch (method) {
      case MethodToInvoke.NEW_MUTABLE_INSTANCE:
        return new ConfigMessage();
      case MethodToInvoke.NEW_BUILDER:
        return new Builder();
      case MethodToInvoke.GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends BuilderBase<ConfigMessage, Builder> implements MessageOrBuilder {
    private Builder() {
      // The builder starts from the shared default instance.
      super(DEFAULT_INSTANCE);
    }
  }
}
