package d.b.c;

import java.io.IOException;

/** Thrown when input is not a well-formed message; may carry the part parsed so far. */
public class k extends IOException {
  private Object unfinishedMessage;

  public k(String message) {
    super(message);
  }

  /** Records the message parsed so far and returns this exception. */
  public k a(Object message) {
    unfinishedMessage = message;
    return this;
  }
}
