package app.analytics;

/** An event of an EventBundle. No caller reads or sets a field of it, so it declares none. */
public final class Event extends GeneratedMessage<Event, Event.Builder> implements MessageOrBuilder {
  private static final Event DEFAULT_INSTANCE = new Event();

  static {
    registerDefaultInstance(Event.class, DEFAULT_INSTANCE);
  }

  private Event() {}

  @Override
  protected Object dynamicMethod(int method, Object arg0, Object arg1) {
    switch (method) {
      case MethodToInvoke.NEW_MUTABLE_INSTANCE:
        return new Event();
      case MethodToInvoke.NEW_BUILDER:
        return new Builder();
      case MethodToInvoke.GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends BuilderBase<Event, Builder> implements MessageOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
