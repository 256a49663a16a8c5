/*
 * Answers two yes-or-no experiment checks, each read without arguments.
 */
package app.analytics;

public interface ExperimentFlagSource {
    boolean isFirstEnabled();

    boolean isSecondEnabled();
}
