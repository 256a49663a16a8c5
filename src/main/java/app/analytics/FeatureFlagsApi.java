/*
 * Two separate boolean checks that an implementing class answers independently.
 */
package app.analytics;

public interface FeatureFlagsApi {
    boolean isFirstEnabled();

    boolean isSecondEnabled();
}
