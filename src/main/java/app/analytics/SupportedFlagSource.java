/*
 * A flag source that reports whether it is supported and whether it is enabled.
 */
package app.analytics;

public interface SupportedFlagSource {
    boolean isSupported();

    boolean isEnabled();
}
