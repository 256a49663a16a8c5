package app.analytics;

/** A repeated long field that reads and adds unboxed values. */
interface LongList extends ProtoList<Long> {
  long getLong(int index);

  void addLong(long value);
}
