/*
 * Keeps each element in the form it was added and converts it to String only when read, so
 * byte-backed elements can be stored without decoding. Every mutator calls ensureMutable first,
 * and the ones that change the size also bump modCount. get may still swap in a decoded String on
 * a frozen list, because it writes to the backing list directly. The shared EMPTY_LIST is frozen
 * at class load.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * An implementation of {@link LazyStringList} that wraps an ArrayList. Each
 * element is a String, a ByteString or a byte array. Elements read through
 * {@link #get} are decoded to Strings and stored back when they are valid UTF-8.
 *
 * <p>This class is not thread-safe.
 */
public final class LazyStringArrayList extends FreezableList<String> implements LazyStringList,
    RandomAccess {

  private static final LazyStringArrayList EMPTY_LIST;
  static {
    LazyStringArrayList emptyList = new LazyStringArrayList();
    emptyList.makeImmutable();
    EMPTY_LIST = emptyList;
  }

  private final List<Object> list;

  /**
   * Takes the given list as the backing store without copying it. Only the capacity constructor
   * and mutableCopyWithCapacity call it.
   */
  private LazyStringArrayList(ArrayList<Object> from) {
    this.list = from;
  }

  public LazyStringArrayList() {
    this(10);
  }

  public LazyStringArrayList(final int initialCapacity) {
    this(new ArrayList<Object>(initialCapacity));
  }

  @Override
  public void add(int index, String element) {
    ensureMutable();
    list.add(index, element);
    modCount++;
  }

  @Override
  public boolean addAll(Collection<? extends String> bytestrings) {
    return addAll(size(), bytestrings);
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean addAll(int index, Collection<? extends String> c) {
    ensureMutable();
    // When copying from another LazyStringList, directly copy the underlying
    // elements rather than forcing them to be decoded to Strings.
    Collection<?> collection = c;
    // The view yields the raw String, ByteString or byte[] objects, so addAll copies them
    // unchanged.
    if (collection instanceof LazyStringList) {
      collection = ((LazyStringList) collection).getUnmodifiableView();
    }

    boolean ret = list.addAll(index, collection);
    modCount++;
    return ret;
  }

  @Override
  public String get(int index) {
    Object o = list.get(index);
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ByteString) {
      ByteString bs = (ByteString) o;
      String s = bs.toStringUtf8();
      // Invalid UTF-8 is not stored back, so the original bytes stay intact and are decoded again
      // on each read.
      if (bs.isValidUtf8()) {
        list.set(index, s);
      }
      return s;
    } else {
      // Any element that is neither a String nor a ByteString is cast to byte[]; any other type
      // throws ClassCastException.
      byte[] bytes = (byte[]) o;
      String s = Charsets.decodeUtf8(bytes);
      if (Charsets.isValidUtf8(bytes)) {
        list.set(index, s);
      }
      return s;
    }
  }

  @Override
  public Object getRaw(int index) {
    return list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public String set(int index, String s) {
    ensureMutable();
    // Returns the replaced element decoded to a String. modCount is left alone because the size
    // does not change.
    return asString(list.set(index, s));
  }

  @Override
  public void add(ByteString element) {
    ensureMutable();
    list.add(element);
    modCount++;
  }

  @Override
  public String remove(int index) {
    ensureMutable();
    Object o = list.remove(index);
    modCount++;
    return asString(o);
  }

  @Override
  public void clear() {
    ensureMutable();
    list.clear();
    modCount++;
  }

  @Override
  public List<?> getUnmodifiableView() {
    return Collections.unmodifiableList(list);
  }

  @Override
  public ProtoList mutableCopyWithCapacity(int capacity) {
    // A capacity below the current size throws. The copy shares the element objects with this
    // list, but not the backing list.
    if (capacity < size()) {
      throw new IllegalArgumentException();
    }
    ArrayList<Object> newList = new ArrayList<Object>(capacity);
    newList.addAll(list);
    return new LazyStringArrayList(newList);
  }

  @Override
  public LazyStringList asUnmodifiable() {
    // An already immutable list is returned as itself rather than wrapped.
    return isMutable() ? new UnmodifiableLazyStringList(this) : this;
  }

  private static String asString(Object o) {
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ByteString) {
      return ((ByteString) o).toStringUtf8();
    } else {
      return Charsets.decodeUtf8((byte[]) o);
    }
  }
}
