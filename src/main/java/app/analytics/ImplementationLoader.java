/*
 * Finds a concrete ExtensionRegistry for a requested type by reflection. It first loads a class
 * whose name is derived from the type, instantiates it as an ImplementationLoader and calls
 * create(). If that class is not on the class path, it falls back to ImplementationLoader
 * providers found by ServiceLoader. Subclasses supply only create(). When providers are used, none
 * gives null, one is returned as is, and several are merged by a static method looked up on the
 * requested type.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.logging.Level;
import java.util.logging.Logger;

abstract class ImplementationLoader <T extends ExtensionRegistry> {
  /**
   * The logger is keyed by CodedOutputStream's class name, so its records appear under that logger
   * rather than under this class.
   */
  private static final Logger logger = Logger.getLogger(CodedOutputStream.class.getName());
  private static String defaultImplementationName =
            DecryptString.decryptString("10f0e9b261568cea0c37c6e7fefd3a9eb5298df8c72059d8afe8e45f7e884200671133206a7b85b9130fc9726f04dbb4d9fce3cffc79e87b55545666cf99c7e0");

  protected abstract T create();

  static <T extends ExtensionRegistry> T load(Class<T> stockType) {
    ClassLoader loader = ImplementationLoader.class.getClassLoader();
    String className;
    // Only the base ExtensionRegistry type maps to the fixed default name. Any other type must sit
    // in this class's own package, or load fails with IllegalArgumentException carrying the type
    // name.
    if (stockType.equals(ExtensionRegistry.class)) {
      className = defaultImplementationName;
    } else {
      if (!stockType.getPackage().equals(ImplementationLoader.class.getPackage())) {
        throw new IllegalArgumentException(stockType.getName());
      }
      // The class name is formatted from the type's package name and simple name, so each subtype
      // maps to its own implementation class.
      className =
          String.format(
            DecryptString.decryptString("322bc1646928e32ba56939e3a580299ce622dd4dba47ddc69033edf9373b4203"),
              stockType.getPackage().getName(),
              stockType.getSimpleName());
    }
    try {
      // Passing true runs the class's static initializers during the lookup, so errors raised
      // there surface here.
      Class<?> clazz = Class.forName(className, true, loader);
      ImplementationLoader<?> impl;
      try {
        // Needs a public no-argument constructor. Each reflective failure is wrapped in
        // IllegalStateException, so callers see one unchecked exception type.
        impl = (ImplementationLoader<?>) clazz.getConstructor().newInstance();
      } catch (NoSuchMethodException e) {
        throw new IllegalStateException(e);
      } catch (InstantiationException e) {
        throw new IllegalStateException(e);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      } catch (InvocationTargetException e) {
        throw new IllegalStateException(e);
      }
      // cast throws ClassCastException if create() returns an object that is not a stockType.
      return stockType.cast(impl.create());
    } catch (ClassNotFoundException e) {
      // Implementation class isn't linked; look for an explicitly registered service.
      Iterator<ImplementationLoader> iter =
          ServiceLoader.load(ImplementationLoader.class, loader).iterator();
      ArrayList<T> extensions = new ArrayList<>();
      while (iter.hasNext()) {
        // A provider that fails with ServiceConfigurationError is logged at SEVERE and skipped, so
        // the rest are still collected.
        try {
          ImplementationLoader<?> impl = iter.next();
          extensions.add(stockType.cast(impl.create()));
        } catch (ServiceConfigurationError sce) {
          final String value = DecryptString.decryptString("2419cd41f84bea5eedea04dc484a6764");
          final String value2 = String.valueOf(stockType.getSimpleName());
          logger.logp(
              Level.SEVERE,
              DecryptString.decryptString("10f0e9b261568cea0c37c6e7fefd3a9ea6f1c498b97af8870f64992c0a753b9207e77af9bba33ebc902b4e5f5ddeeac3192eae04c6405767dfb6e187d2ac7e1e"),
              DecryptString.decryptString("548112b007adc8fcaf2deae8993d5553"),
              value2.length() != 0 ? value.concat(value2) : new String(value),
              sce);
        }
      }
      // With zero providers the result is null rather than an exception, so callers must handle a
      // missing registry.
      if (extensions.size() == 1) {
        return extensions.get(0);
      } else if (extensions.size() == 0) {
        return null;
      }
      try {
        // With two or more providers, stockType must declare a public method, named by the encoded
        // string, that takes a Collection. invoke(null, …) means it must be static; the merged
        // registry it returns is the result.
        Method combine = stockType.getMethod(DecryptString.decryptString("c3764d2aaa890190e06dfdf968501bab"), Collection.class);
        return (T) combine.invoke(null, extensions);
      } catch (NoSuchMethodException e2) {
        throw new IllegalStateException(e2);
      } catch (IllegalAccessException e2) {
        throw new IllegalStateException(e2);
      } catch (InvocationTargetException e2) {
        throw new IllegalStateException(e2);
      }
    }
  }

}
