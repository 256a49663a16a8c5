package d.b.c;

import java.io.IOException;

/** Thrown when input is not a well-formed message; may carry the part parsed so far. */
public class InvalidProtocolBufferException extends IOException {
  private Object unfinishedMessage;

  public InvalidProtocolBufferException(String message) {
    super(message);
  }

  /** Records the message parsed so far and returns this exception. */
  public InvalidProtocolBufferException setUnfinishedMessage(Object message) {
    unfinishedMessage = message;
    return this;
  }
}
