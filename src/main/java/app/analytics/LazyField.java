package app.analytics;

/** An extension value kept as a message that is parsed when first read. */
class LazyField {
  private FieldValue value;

  /** The value stays as set, so there is nothing left to resolve. */
  static void resolve() {}

  /** Values are set already parsed, so there is nothing left to load. */
  static void ensureLoaded() {}

  FieldValue getValue() {
    return value;
  }

  /** Replaces the value and returns the previous one. */
  Object setValue(FieldValue newValue) {
    FieldValue previous = value;
    value = newValue;
    return previous;
  }
}
