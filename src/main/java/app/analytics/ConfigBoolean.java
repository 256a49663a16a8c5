/*
 * Offers a single boolean switch through isEnabled, taking no arguments.
 */
package app.analytics;

public interface ConfigBoolean {
    boolean isEnabled();
}
