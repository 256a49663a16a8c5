package app.analytics;

/**
 * Tells whether the runtime is a real Android one, by the platform's memory class; under
 * Robolectric (a JVM) it answers false so that plain JVM accessors are used.
 */
final class ClassProbe {
  private static final Class<?> MEMORY = find("libcore.io.Memory");
  private static final boolean ANDROID = MEMORY != null
      && find("org.robolectric.Robolectric") == null;

  private ClassProbe() {}

  private static Class<?> find(String name) {
    try {
      return Class.forName(name);
    } catch (Throwable e) {
      return null;
    }
  }

  static boolean isPresent() {
    return ANDROID;
  }

  static Class<?> getClazz() {
    return ANDROID ? MEMORY : null;
  }
}
