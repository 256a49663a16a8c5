package app.analytics;

/** A sink that ByteString.writeTo hands its bytes to. */
abstract class ByteOutput {
  abstract void write(byte[] value, int offset, int length);
}
