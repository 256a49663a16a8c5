package app.analytics;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of the generated messages. Each message answers the operations of
 * {@link MethodToInvoke} in its {@code dynamicMethod}; builders copy a built message's fields
 * before changing them. Sizes, writing and parsing go through the message's schema.
 */
public abstract class GeneratedMessage<
        M extends GeneratedMessage<M, B>, B extends GeneratedMessage.BuilderBase<M, B>>
    extends AbstractMessage<M, B> {
  private static final Map<Class<?>, GeneratedMessage<?, ?>> DEFAULT_INSTANCES =
      new ConcurrentHashMap<>();
  private static final ProtobufArrayList<Object> EMPTY_LIST = new ProtobufArrayList<>();
  private static final LongArrayList EMPTY_LONG_LIST = new LongArrayList();

  static {
    EMPTY_LIST.makeImmutable();
    EMPTY_LONG_LIST.makeImmutable();
  }

  /** Field value kinds, and the two orders a FieldWriter takes fields in. */
  static final class Kind {
    static final int DOUBLE = 1;
    static final int FLOAT = 2;
    static final int INT64 = 3;
    static final int UINT64 = 4;
    static final int INT32 = 5;
    static final int FIXED64 = 6;
    static final int FIXED32 = 7;
    static final int ASCENDING = 1;
    static final int DESCENDING = 2;

    private Kind() {}

    static int[] values() {
      return new int[] {DOUBLE, FLOAT, INT64, UINT64, INT32, FIXED64, FIXED32};
    }
  }

  /** Settings shared by the runtime's writers. */
  static final class Constants {
    static final int WRITER_FIELD_ORDER = Kind.ASCENDING;

    private Constants() {}
  }

  /** The syntax a message's info declares. */
  static final class Syntax {
    static final int PROTO2 = 1;
    static final int PROTO3 = 2;

    private Syntax() {}
  }

  /** The operations a message answers, numbered as OperationSwitchMap maps them to cases. */
  static final class MethodToInvoke {
    static final int NEW_MUTABLE_INSTANCE = 1;
    static final int NEW_BUILDER = 2;
    static final int BUILD_MESSAGE_INFO = 3;
    static final int GET_DEFAULT_INSTANCE = 4;

    private MethodToInvoke() {}
  }

  /** A message's parser, keeping its default instance. */
  static final class DefaultInstanceParser<T> implements Parser<T> {
    private final T defaultInstance;

    DefaultInstanceParser(T defaultInstance) {
      this.defaultInstance = defaultInstance;
    }
  }

  /** A builder over a mutable instance; after build() the next change copies it first. */
  public abstract static class BuilderBase<M extends GeneratedMessage<M, B>, B extends BuilderBase<M, B>>
      extends AbstractMessageBuilder<M, B> {
    private final M defaultInstance;
    protected M instance;
    /** True once build() has handed out the instance, which must then be copied. */
    protected boolean isBuilt;

    @SuppressWarnings("unchecked")
    protected BuilderBase(M defaultInstance) {
      this.defaultInstance = defaultInstance;
      this.instance = (M) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
    }

    /** Replaces the instance by a copy of it, so the built message stays as it was. */
    @SuppressWarnings("unchecked")
    protected final void copyOnWrite() {
      M copy = (M) instance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
      copyFields(instance, copy);
      instance = copy;
    }

    /** Makes the instance immutable and returns it. */
    public final M build() {
      if (!isBuilt) {
        instance.makeImmutable();
        isBuilt = true;
      }
      return instance;
    }

    @Override
    public M getDefaultInstanceForType() {
      return defaultInstance;
    }

    @Override
    protected B internalMergeFrom(M message) {
      ensureCopied();
      SchemaRegistry.getInstance().getSchemaOf(instance).mergeFrom(instance, message);
      return self();
    }

    @Override
    public B mergeFrom(byte[] data, int offset, int length) {
      return mergeFrom(data, offset, length, null);
    }

    @Override
    public B mergeFrom(byte[] data, int offset, int length, ExtensionRegistry extensionRegistry) {
      ensureCopied();
      try {
        SchemaRegistry.getInstance().getSchemaOf(instance)
            .mergeFrom(instance, data, offset, offset + length, new ParseResult());
      } catch (InvalidProtocolBufferException e) {
        throw new IllegalArgumentException(e);
      }
      return self();
    }

    private void ensureCopied() {
      if (isBuilt) {
        copyOnWrite();
        isBuilt = false;
      }
    }

    @SuppressWarnings("unchecked")
    private B self() {
      return (B) this;
    }
  }

  /** Answers one operation of {@link MethodToInvoke}. */
  protected abstract Object dynamicMethod(int method, Object arg0, Object arg1);

  @SuppressWarnings("unchecked")
  protected final B createBuilder() {
    return (B) dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
  }

  /** Makes every list and unknown-field set of the message immutable. */
  final void makeImmutable() {
    for (Field field : fields(getClass())) {
      Object value = get(field, this);
      if (value instanceof ProtoList) {
        ((ProtoList<?>) value).makeImmutable();
      } else if (value instanceof UnknownFieldSet) {
        ((UnknownFieldSet) value).makeImmutable();
      }
    }
  }

  @Override
  public int serializedSize() {
    if (memoizedSize == 0) {
      memoizedSize = SchemaRegistry.getInstance().getSchemaOf(this).getSerializedSize(this);
    }
    return memoizedSize;
  }

  @Override
  public void writeTo(CodedOutputStream output) {
    SchemaRegistry.getInstance().getSchemaOf(this).writeTo(this, CodedOutputStreamWriter.wrap(output));
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || other.getClass() != getClass()) {
      return false;
    }
    for (Field field : fields(getClass())) {
      Object mine = get(field, this);
      Object theirs = get(field, other);
      if (mine == null ? theirs != null : !mine.equals(theirs)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = getClass().hashCode();
    for (Field field : fields(getClass())) {
      Object value = get(field, this);
      hash = 31 * hash + (value == null ? 0 : value.hashCode());
    }
    return hash;
  }

  /** Copies each field of {@code from} into {@code to}; lists are copied, not shared. */
  @SuppressWarnings("unchecked")
  static void copyFields(Object from, Object to) {
    for (Field field : fields(from.getClass())) {
      Object value = get(field, from);
      if (value instanceof ProtoList && !((ProtoList<?>) value).isEmpty()) {
        ProtoList<Object> list = (ProtoList<Object>) value;
        value = list.mutableCopyWithCapacity(list.size());
      }
      try {
        field.set(to, value);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  private static List<Field> fields(Class<?> type) {
    List<Field> fields = new ArrayList<>();
    for (Field field : type.getDeclaredFields()) {
      if (!Modifier.isStatic(field.getModifiers())) {
        field.setAccessible(true);
        fields.add(field);
      }
    }
    return fields;
  }

  private static Object get(Field field, Object message) {
    try {
      return field.get(message);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  @SuppressWarnings("unchecked")
  static <E> ProtoList<E> emptyList() {
    return (ProtoList<E>) EMPTY_LIST;
  }

  static LongList emptyLongList() {
    return EMPTY_LONG_LIST;
  }

  static <E> ProtoList<E> mutableCopy(ProtoList<E> list) {
    int size = list.size();
    return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
  }

  static LongList mutableCopy(LongList list) {
    int size = list.size();
    return (LongList) list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
  }

  static <T extends GeneratedMessage<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
    DEFAULT_INSTANCES.put(type, instance);
  }

  @SuppressWarnings("unchecked")
  static <T extends GeneratedMessage<?, ?>> T getDefaultInstance(Class<T> type) {
    T instance = (T) DEFAULT_INSTANCES.get(type);
    if (instance == null) {
      try {
        // Loading the class runs its static block, which registers the default instance.
        Class.forName(type.getName(), true, type.getClassLoader());
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
      instance = (T) DEFAULT_INSTANCES.get(type);
    }
    return instance;
  }

  static Object newMessageInfo(FieldValue defaultInstance, String info, Object[] objects) {
    return new RawMessageInfo(defaultInstance, info, objects);
  }
}
