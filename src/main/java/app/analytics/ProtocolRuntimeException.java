package app.analytics;

/** Unchecked form of a protocol error, for paths that cannot throw IOException. */
public final class ProtocolRuntimeException extends RuntimeException {
  public ProtocolRuntimeException(String message) {
    super(message);
  }
}
