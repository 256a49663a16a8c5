package app.analytics;

/** The value a WireDecoder read returns beside the new offset. */
final class ParseResult {
  int intValue;
  long longValue;
  Object object;
}
