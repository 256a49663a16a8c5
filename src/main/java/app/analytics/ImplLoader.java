/*
 * Holds two ImplBase instances built once at class load: one created by reflection from a class
 * named at run time, and a FallbackImpl. Callers pick between the two getters; the reflective one
 * is null whenever its class could not be loaded or built.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

final class ImplLoader {
   /**
    * Initialized once; callers must null-check getReflectiveImpl, since loading failures are
    * swallowed.
    */
   private static final ImplBase reflectiveImpl = loadReflectiveImpl();
   private static final ImplBase fallbackImpl = new FallbackImpl();

   static ImplBase getReflectiveImpl() {
      return reflectiveImpl;
   }

   static ImplBase getFallbackImpl() {
      return fallbackImpl;
   }

   // Returns null when the implementation class cannot be instantiated
   private static ImplBase loadReflectiveImpl() {
      String className = DecryptString.decryptString("10f0e9b261568cea0c37c6e7fefd3a9e72d4162ac80459974350fba85fd8d5b20fc7fae4bdc29536acf20311f053b2c5");

      try {
         Class<?> implClass = Class.forName(className);
         // Needs a no-argument constructor; a missing class, constructor failure or a class that
         // is not an ImplBase all land in the catch below.
         return (ImplBase)implClass.getDeclaredConstructor().newInstance();
      } catch (Exception e) {
         return null;
      }
   }
}
