package d.b.c;

import java.util.List;

/** Holder of the repeated-field list type of the older lite runtime. */
public final class j {
  private j() {}

  /** A repeated field's list. */
  public interface a_2<E> extends List<E> {
    /** Makes the list immutable. */
    void k();

    /** Whether the list may still change. */
    boolean l();
  }
}
