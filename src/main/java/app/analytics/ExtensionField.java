package app.analytics;

/** Describes one extension of a message; extensions sort by their field number. */
interface ExtensionField<T extends ExtensionField<T>> extends Comparable<T> {
  boolean isRepeated();

  boolean isPacked();

  Object getJavaType();
}
