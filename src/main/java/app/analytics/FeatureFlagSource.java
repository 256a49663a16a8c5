/*
 * One boolean check, which FeatureFlagSourceImpl answers from a flag on each call.
 */
package app.analytics;

public interface FeatureFlagSource {
    boolean isEnabled();
}
