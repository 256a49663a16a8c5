package app.analytics;

/** The primary or secondary samples of a ValueConfig. No caller reads or sets a field of it, so it declares none. */
public final class SampleBundle extends GeneratedMessage<SampleBundle, SampleBundle.Builder> implements MessageOrBuilder {
  private static final SampleBundle DEFAULT_INSTANCE = new SampleBundle();

  static {
    registerDefaultInstance(SampleBundle.class, DEFAULT_INSTANCE);
  }

  private SampleBundle() {}

  public static SampleBundle getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected Object dynamicMethod(int method, Object arg0, Object arg1) {
    switch (method) {
      case MethodToInvoke.NEW_MUTABLE_INSTANCE:
        return new SampleBundle();
      case MethodToInvoke.NEW_BUILDER:
        return new Builder();
      case MethodToInvoke.GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends BuilderBase<SampleBundle, Builder> implements MessageOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
