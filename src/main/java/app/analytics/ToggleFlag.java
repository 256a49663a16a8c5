/*
 * Exposes a single on-or-off state through isEnabled.
 */
package app.analytics;

public interface ToggleFlag {
    boolean isEnabled();
}
