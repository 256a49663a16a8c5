/*
 * Supplies one boolean through getValue, with no arguments or state.
 */
package app.analytics;

public interface DebugFlag {
    boolean getValue();
}
