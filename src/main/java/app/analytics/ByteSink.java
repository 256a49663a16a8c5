/*
 * Wraps a fixed-size array in a CodedOutputStream. Callers write through getWriter, and build then
 * flushes and wraps the whole array, which always spans all capacity bytes.
 */
package app.analytics;

final class ByteSink {
  private final byte[] buffer;
  private final CodedOutputStream writer;

  ByteSink(int capacity) {
    buffer = new byte[capacity];
    writer = CodedOutputStream.newInstance(this.buffer);
  }

  public final ByteString build() {
    writer.flush();
    return new ArrayByteString(buffer);
  }

  public final CodedOutputStream getWriter() {
    return this.writer;
  }
}
