/*
 * One boolean check; callers learn only whether it is enabled.
 */
package app.analytics;

public interface FlagHolder {
    boolean isEnabled();
}
