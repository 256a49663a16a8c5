package app.analytics;

/** Reads and writes the fields of one message class. */
interface SchemaHolder<T> {
  T newInstance();

  void mergeFrom(T message, byte[] data, int position, int limit, ParseResult result)
      throws InvalidProtocolBufferException;

  /** Merges a group's fields up to {@code endTag}; returns the offset after it. */
  int mergeFrom(T message, byte[] data, int position, int limit, int endTag, ParseResult result);

  /** Merges the fields set in {@code other} into {@code message}. */
  void mergeFrom(T message, T other);

  int getSerializedSize(T message);

  void makeImmutable(T message);

  void writeTo(T message, FieldWriter writer);
}
