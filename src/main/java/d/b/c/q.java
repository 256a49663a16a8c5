package d.b.c;

/** Parses one message from a coded input. */
public interface q<T> {
  T a(e_2 input, g extensionRegistry) throws k;
}
