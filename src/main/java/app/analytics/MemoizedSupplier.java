/*
 * Wraps a ValueSupplier so that the delegate's get runs only until it first returns. That first
 * result is stored, and later calls return it without taking the lock. value and initialized are
 * transient, so a deserialized copy starts uninitialized and calls the delegate again.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

import java.io.Serializable;

final class MemoizedSupplier<T> implements ValueSupplier<T>, Serializable {
  private final ValueSupplier<T> delegate;
  private transient T value;
  /**
   * Written after value and volatile, so a thread that reads true also sees the stored value.
   */
  private transient volatile boolean initialized;

  MemoizedSupplier(ValueSupplier<T> del) {
    Checks.checkNotNull(del);
    this.delegate = del;
  }

  @Override
  public final T get() {
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          // If delegate.get throws, initialized stays false and the next call tries again. A null
          // result is cached like any other value.
          Object object = delegate.get();
          value = (T) object;
          initialized = true;
          return (T) object;
        }
      }
    }
    return value;
  }

  @Override
  public final String toString() {
    Object object;
    // Before the first get this prints the delegate instead, so toString never starts the
    // computation. The numbers 25 and 19 are only StringBuilder capacity hints.
    if (initialized) {
      String string = String.valueOf(value);
      StringBuilder sb = new StringBuilder(
              25
              + string.length());
      sb
              .append(DecryptString.decryptString("4211de7dad1bc31085e7d2cc8d71dd2bad811bb605779329a70cf02b0b7aade4"))
              .append(string)
              .append(DecryptString.decryptString("4cfebb4ad5430cff6eca6ad29db8d102"));

      object = sb.toString();
    } else {
      object = delegate;
    }
    String string = String.valueOf(object);
    StringBuilder sb = new StringBuilder(
            19
            + string.length());
    sb
            .append(DecryptString.decryptString("1167c768652fb49b60c61a835a18d5d11c26d32ccbab9e4201005574d13e91e7"))
            .append(string)
            .append(DecryptString.decryptString("e91f7ff30bcc992903b7f1cbca06cfb0"));
    return sb.toString();
  }
}
