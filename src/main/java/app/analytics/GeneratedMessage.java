package app.analytics;

/** The base of the generated messages, and the constants the runtime shares with them. */
public abstract class GeneratedMessage {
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
}
