package app.analytics;

import java.util.List;

/** A repeated string field that keeps each element as parsed (String, ByteString or bytes). */
public interface LazyStringList extends ProtoList<String> {
  Object getRaw(int index);

  void add(ByteString element);

  List<?> getUnmodifiableView();

  LazyStringList asUnmodifiable();
}
