/*
 * Pairs isEnabled with an availability check that answers true unless overridden.
 */
package app.analytics;

public interface ConfigFlagSource {
    default boolean isAvailable() {
        return true;
    }

    boolean isEnabled();
}
