/*
 * A flag source that answers only whether its flag is enabled.
 */
package app.analytics;

public interface ToggleFlagSource {
    boolean isEnabled();
}
