package app.analytics;

/** Argument checks of the schema registry. */
final class NullChecks {
  private NullChecks() {}

  static <T> T checkNotNull(T value, String name) {
    if (value == null) {
      throw new NullPointerException(name);
    }
    return value;
  }
}
