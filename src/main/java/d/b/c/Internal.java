package d.b.c;

import java.util.List;

/** Holder of the repeated-field list type of the older lite runtime. */
public final class Internal {
  private Internal() {}

  /** A repeated field's list. */
  public interface ProtobufList<E> extends List<E> {
    /** Makes the list immutable. */
    void makeImmutable();

    /** Whether the list may still change. */
    boolean isModifiable();
  }
}
