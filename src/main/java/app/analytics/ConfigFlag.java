/*
 * Pairs a boolean value with an availability check that defaults to true.
 */
package app.analytics;

public interface ConfigFlag {
    default boolean isAvailable() {
        return true;
    }

    boolean getValue();
}
