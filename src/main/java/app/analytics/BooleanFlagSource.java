/*
 * Lets a caller ask a single on-or-off switch through isEnabled.
 */
package app.analytics;

public interface BooleanFlagSource {
    boolean isEnabled();
}
