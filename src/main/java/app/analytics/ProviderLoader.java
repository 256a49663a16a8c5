package app.analytics;

import com.decryptstringmanager.DecryptString;

/** The provider loader holds the value providers. */
final class ProviderLoader {

  /** Returns the provider created by reflection, or null if it could not be created. */
  static Converter getPrimary() {
    return PRIMARY;
  }

  /** Returns the built-in provider. */
  static Converter getFallback() {
    return FALLBACK;
  }

  /** Instantiates the provider class by name; returns null on any failure. */
  private static Converter loadProvider() {
    String providerClass = DecryptString.decryptString("10f0e9b261568cea0c37c6e7fefd3a9e20949d79fb28d5b2f2270d2fd8bea3d7a3ccf4c956bff3fd154f81a377d168b2");
    try {
      // A missing class, missing no-argument constructor, failed constructor or wrong type all
      // return null.
      return (Converter) Class.forName(providerClass).getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }

  private static final Converter PRIMARY;
  private static final Converter FALLBACK;
  static {
    // Both are resolved once at class init. PRIMARY stays null for the process if loading fails,
    // while FALLBACK is never null.
    PRIMARY = loadProvider();
    FALLBACK = new ValueConverter();
  }
}
