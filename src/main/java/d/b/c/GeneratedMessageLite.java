package d.b.c;

/**
 * The older, visitor-style base of generated lite messages that app.proto's messages extend.
 * Each subclass answers the operations of {@link MethodToInvoke} in its
 * {@code dynamicMethod(MethodToInvoke, Object, Object)}.
 */
public abstract class GeneratedMessageLite<
    M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>> {
  private static final ProtobufArrayList<Object> EMPTY_LIST = new ProtobufArrayList<>(0);

  static {
    EMPTY_LIST.makeImmutable();
  }

  /** The operations a message answers. */
  public enum MethodToInvoke {
    /** Get the default instance. */
    b,
    /** Merge another message in through a visitor. */
    c,
    /** Merge fields read from a coded input. */
    d,
    /** Make the message immutable. */
    e,
    /** Create a new mutable instance. */
    f,
    /** Create a new builder. */
    g,
    /** Is the message initialized. */
    h,
    /** Get the parser. */
    i
  }

  /** Decides each field's merged value from the present flags and values of both sides. */
  public interface Visitor {
    String visitString(boolean mine, String value, boolean theirs, String other);

    long visitLong(boolean mine, long value, boolean theirs, long other);

    int visitInt(boolean mine, int value, boolean theirs, int other);

    <T> Internal.ProtobufList<T> visitList(
        Internal.ProtobufList<T> mine, Internal.ProtobufList<T> other);
  }

  /** The merge visitor: a field present in the other message wins; lists are appended. */
  public static final class MergeFromVisitor implements Visitor {
    public static final MergeFromVisitor INSTANCE = new MergeFromVisitor();

    private MergeFromVisitor() {}

    @Override
    public String visitString(boolean mine, String value, boolean theirs, String other) {
      return theirs ? other : value;
    }

    @Override
    public long visitLong(boolean mine, long value, boolean theirs, long other) {
      return theirs ? other : value;
    }

    @Override
    public int visitInt(boolean mine, int value, boolean theirs, int other) {
      return theirs ? other : value;
    }

    @Override
    public <T> Internal.ProtobufList<T> visitList(
        Internal.ProtobufList<T> mine, Internal.ProtobufList<T> other) {
      if (other.isEmpty()) {
        return mine;
      }
      if (!mine.isModifiable()) {
        mine = mutableCopy(mine);
      }
      mine.addAll(other);
      return mine;
    }
  }

  /** A builder over a mutable instance of its message. */
  public abstract static class Builder<
      M extends GeneratedMessageLite<M, B>, B extends Builder<M, B>> {
    protected final M defaultInstance;
    protected M instance;

    @SuppressWarnings("unchecked")
    protected Builder(M defaultInstance) {
      this.defaultInstance = defaultInstance;
      this.instance = (M) defaultInstance.dynamicMethod(MethodToInvoke.f, null, null);
    }
  }

  /** Parses messages by merging into new instances of a default instance. */
  public static final class DefaultInstanceBasedParser<T extends GeneratedMessageLite<T, ?>>
      implements Parser<T> {
    private final T defaultInstance;

    public DefaultInstanceBasedParser(T defaultInstance) {
      this.defaultInstance = defaultInstance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      T message = (T) defaultInstance.dynamicMethod(MethodToInvoke.f, null, null);
      try {
        message.dynamicMethod(MethodToInvoke.d, input, extensionRegistry);
      } catch (RuntimeException e) {
        if (e.getCause() instanceof InvalidProtocolBufferException) {
          throw (InvalidProtocolBufferException) e.getCause();
        }
        throw e;
      }
      message.makeImmutable();
      return message;
    }
  }

  protected abstract Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1);

  /** Makes the message immutable. */
  protected final void makeImmutable() {
    dynamicMethod(MethodToInvoke.e, null, null);
  }

  /** The message's parser. */
  @SuppressWarnings("unchecked")
  public final Parser<M> getParserForType() {
    return (Parser<M>) dynamicMethod(MethodToInvoke.i, null, null);
  }

  /** The shared empty, immutable list. */
  @SuppressWarnings("unchecked")
  protected static <E> Internal.ProtobufList<E> emptyProtobufList() {
    return (Internal.ProtobufList<E>) EMPTY_LIST;
  }

  /** A mutable copy of {@code list} with room to grow. */
  protected static <E> Internal.ProtobufList<E> mutableCopy(Internal.ProtobufList<E> list) {
    int size = list.size();
    ProtobufArrayList<E> copy = new ProtobufArrayList<>(size == 0 ? 10 : size * 2);
    copy.addAll(list);
    return copy;
  }

  /**
   * Parses {@code data} into a new message; malformed data throws an unchecked exception whose
   * cause is the {@link InvalidProtocolBufferException} with the partly parsed message.
   */
  protected static <M extends GeneratedMessageLite<M, ?>> M parseFrom(
      M defaultInstance, byte[] data) {
    try {
      CodedInputStream input = new CodedInputStream(data);
      M message = new DefaultInstanceBasedParser<>(defaultInstance)
          .parsePartialFrom(input, new ExtensionRegistryLite());
      input.checkLastTagWas(0);
      return message;
    } catch (InvalidProtocolBufferException e) {
      throw new RuntimeException(e);
    }
  }
}
