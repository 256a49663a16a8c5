/*
 * Exposes five configuration values: one boolean, one double, two longs and one string.
 */
package app.analytics;

public interface ConfigValues {
    boolean getBooleanFlag();

    double getDoubleFlag();

    long getLongFlag();

    long getSecondLongFlag();

    String getStringFlag();
}
