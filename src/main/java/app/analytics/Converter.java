package app.analytics;

/** Turns one value into another. */
interface Converter {
  Object convert(Object value);
}
