/*
 * Answers one yes-or-no question through isEnabled, taking no arguments.
 */
package app.analytics;

public interface BooleanFlagHolderApi {
    boolean isEnabled();
}
