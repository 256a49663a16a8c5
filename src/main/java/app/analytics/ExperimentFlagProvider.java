/*
 * Answers three yes-or-no experiment checks, each read without arguments.
 */
package app.analytics;

public interface ExperimentFlagProvider {
    boolean isFirstEnabled();

    boolean isSecondEnabled();

    boolean isThirdEnabled();
}
