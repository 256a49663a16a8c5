/*
 * Supplies one on-or-off value through isEnabled, with no state declared.
 */
package app.analytics;

public interface ConfigBooleanSource {
    boolean isEnabled();
}
