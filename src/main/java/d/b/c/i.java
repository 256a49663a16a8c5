package d.b.c;

/**
 * The older, visitor-style base of generated lite messages that app.proto's messages extend.
 * Each subclass answers the operations of {@link j} in its {@code a(j, Object, Object)}.
 */
public abstract class i<M extends i<M, B>, B extends i.b_2<M, B>> {
  private static final ProtobufArrayList<Object> EMPTY_LIST = new ProtobufArrayList<>(0);

  static {
    EMPTY_LIST.k();
  }

  /** The operations a message answers. */
  public enum j {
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
  public interface k {
    String a(boolean mine, String value, boolean theirs, String other);

    long a(boolean mine, long value, boolean theirs, long other);

    int a(boolean mine, int value, boolean theirs, int other);

    <T> d.b.c.j.a_2<T> a(d.b.c.j.a_2<T> mine, d.b.c.j.a_2<T> other);
  }

  /** The merge visitor: a field present in the other message wins; lists are appended. */
  public static final class i_2 implements k {
    public static final i_2 a = new i_2();

    private i_2() {}

    @Override
    public String a(boolean mine, String value, boolean theirs, String other) {
      return theirs ? other : value;
    }

    @Override
    public long a(boolean mine, long value, boolean theirs, long other) {
      return theirs ? other : value;
    }

    @Override
    public int a(boolean mine, int value, boolean theirs, int other) {
      return theirs ? other : value;
    }

    @Override
    public <T> d.b.c.j.a_2<T> a(d.b.c.j.a_2<T> mine, d.b.c.j.a_2<T> other) {
      if (other.isEmpty()) {
        return mine;
      }
      if (!mine.l()) {
        mine = i.a(mine);
      }
      mine.addAll(other);
      return mine;
    }
  }

  /** A builder over a mutable instance of its message. */
  public abstract static class b_2<M extends i<M, B>, B extends b_2<M, B>> {
    protected final M defaultInstance;
    protected M instance;

    @SuppressWarnings("unchecked")
    protected b_2(M defaultInstance) {
      this.defaultInstance = defaultInstance;
      this.instance = (M) defaultInstance.a(j.f, null, null);
    }
  }

  /** Parses messages by merging into new instances of a default instance. */
  public static final class c_2<T extends i<T, ?>> implements q<T> {
    private final T defaultInstance;

    public c_2(T defaultInstance) {
      this.defaultInstance = defaultInstance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T a(e_2 input, g extensionRegistry) throws d.b.c.k {
      T message = (T) defaultInstance.a(j.f, null, null);
      try {
        message.a(j.d, input, extensionRegistry);
      } catch (RuntimeException e) {
        if (e.getCause() instanceof d.b.c.k) {
          throw (d.b.c.k) e.getCause();
        }
        throw e;
      }
      message.f();
      return message;
    }
  }

  protected abstract Object a(j method, Object arg0, Object arg1);

  /** Makes the message immutable. */
  protected final void f() {
    a(j.e, null, null);
  }

  /** The message's parser. */
  @SuppressWarnings("unchecked")
  public final q<M> e() {
    return (q<M>) a(j.i, null, null);
  }

  /** The shared empty, immutable list. */
  @SuppressWarnings("unchecked")
  protected static <E> d.b.c.j.a_2<E> h() {
    return (d.b.c.j.a_2<E>) EMPTY_LIST;
  }

  /** A mutable copy of {@code list} with room to grow. */
  protected static <E> d.b.c.j.a_2<E> a(d.b.c.j.a_2<E> list) {
    int size = list.size();
    ProtobufArrayList<E> copy = new ProtobufArrayList<>(size == 0 ? 10 : size * 2);
    copy.addAll(list);
    return copy;
  }

  /**
   * Parses {@code data} into a new message; malformed data throws an unchecked exception whose
   * cause is the {@link d.b.c.k} with the partly parsed message.
   */
  protected static <M extends i<M, ?>> M a(M defaultInstance, byte[] data) {
    try {
      e_2 input = new e_2(data);
      M message = new c_2<>(defaultInstance).a(input, new g());
      input.checkLastTagWas(0);
      return message;
    } catch (d.b.c.k e) {
      throw new RuntimeException(e);
    }
  }
}
