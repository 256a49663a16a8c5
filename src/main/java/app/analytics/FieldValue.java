package app.analytics;

import java.io.IOException;

/** A message value that can size and write itself. */
public interface FieldValue {
  ByteString toByteString();

  int serializedSize();

  void writeTo(CodedOutputStream output) throws IOException;
}
