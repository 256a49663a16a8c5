/*
 * Exposes typed configuration values through static getters backed by one shared static instance.
 * That instance wraps its supplier in a memoizing supplier, so every getter reads from the same
 * ConfigValues object.
 */
package app.analytics;

public final class ConfigProvider implements ValueSupplier {
  private static ConfigProvider instance = new ConfigProvider();
  private final ValueSupplier<ConfigValues> provider;

  public ConfigProvider() {
    // The public constructor always supplies a fixed ConfigValuesImpl object.
    this(Suppliers.ofInstance(new ConfigValuesImpl()));
  }

  private ConfigProvider(ValueSupplier<ConfigValues> valueSupplier) {
    // Memoizing makes later get() calls reuse the first supplied result.
    this.provider = Suppliers.memoize(valueSupplier);
  }

  public static boolean getBooleanValue() {
    // Each static getter reads from the static instance, never from a ConfigProvider built through
    // the public constructor.
    return ((ConfigValues) instance.get()).getBooleanFlag();
  }

  public static double getDoubleValue() {
    return ((ConfigValues) instance.get()).getDoubleFlag();
  }

  public static long getLongValue() {
    return ((ConfigValues) instance.get()).getLongFlag();
  }

  public static long getSecondLongValue() {
    return ((ConfigValues) instance.get()).getSecondLongFlag();
  }

  public static String getStringValue() {
    return ((ConfigValues) instance.get()).getStringFlag();
  }

  @Override
  public final Object get() {
    // Returns a raw Object, which the static getters cast to ConfigValues.
    return this.provider.get();
  }
}
