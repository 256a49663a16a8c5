package app.analytics;

/** A flag of a FlagSet. No caller reads or sets a field of it, so it declares none. */
public final class Flag extends GeneratedMessage<Flag, Flag.Builder> implements MessageOrBuilder {
  private static final Flag DEFAULT_INSTANCE = new Flag();

  static {
    registerDefaultInstance(Flag.class, DEFAULT_INSTANCE);
  }

  private Flag() {}

  @Override
  protected Object dynamicMethod(int method, Object arg0, Object arg1) {
    switch (method) {
      case MethodToInvoke.NEW_MUTABLE_INSTANCE:
        return new Flag();
      case MethodToInvoke.NEW_BUILDER:
        return new Builder();
      case MethodToInvoke.GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends BuilderBase<Flag, Builder> implements MessageOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
