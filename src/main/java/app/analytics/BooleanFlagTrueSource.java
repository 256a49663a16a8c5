/*
 * Exposes one boolean check, isEnabled, with no arguments or state.
 */
package app.analytics;

public interface BooleanFlagTrueSource {
    boolean isEnabled();
}
