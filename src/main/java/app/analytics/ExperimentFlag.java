/*
 * Supplies one boolean experiment value through getValue, without arguments.
 */
package app.analytics;

public interface ExperimentFlag {
    boolean getValue();
}
