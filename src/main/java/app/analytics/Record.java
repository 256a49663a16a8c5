package app.analytics;

/** A record of an EventBundle. No caller reads or sets a field of it, so it declares none. */
public final class Record extends GeneratedMessage<Record, Record.Builder> implements MessageOrBuilder {
  private static final Record DEFAULT_INSTANCE = new Record();

  static {
    registerDefaultInstance(Record.class, DEFAULT_INSTANCE);
  }

  private Record() {}

  @Override
  protected Object dynamicMethod(int method, Object arg0, Object arg1) {
    switch (method) {
      case MethodToInvoke.NEW_MUTABLE_INSTANCE:
        return new Record();
      case MethodToInvoke.NEW_BUILDER:
        return new Builder();
      case MethodToInvoke.GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends BuilderBase<Record, Builder> implements MessageOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
