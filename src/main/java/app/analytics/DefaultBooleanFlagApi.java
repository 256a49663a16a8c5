/*
 * Provides a single boolean answer through getValue, taking no arguments.
 */
package app.analytics;

public interface DefaultBooleanFlagApi {
    boolean getValue();
}
