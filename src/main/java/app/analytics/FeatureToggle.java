/*
 * FeatureToggleImpl answers isAvailable with true and isEnabled from one flag.
 */
package app.analytics;

public interface FeatureToggle {
    boolean isAvailable();

    boolean isEnabled();
}
