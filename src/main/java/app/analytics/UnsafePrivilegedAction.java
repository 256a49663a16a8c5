/*
 * Scans the fields declared on Unsafe for the first one of type Unsafe, makes it accessible and
 * reads it as a static field; if there is no such field, it returns null.
 */
package app.analytics;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;
import sun.misc.Unsafe;

/** Reads the Unsafe singleton from its static field. */
final class UnsafePrivilegedAction implements PrivilegedExceptionAction<Unsafe> {
  @Override
  public Unsafe run() throws Exception {
    for (Field field : Unsafe.class.getDeclaredFields()) {
      if (field.getType() == Unsafe.class) {
        field.setAccessible(true);
        return (Unsafe) field.get(null);
      }
    }
    return null;
  }
}
