/*
 * Exposes nine boolean switches, a general isEnabled and eight numbered flags, each read without
 * arguments.
 */
package app.analytics;

public interface FeatureFlagProvider {
    boolean isEnabled();

    boolean isFirstFlagEnabled();

    boolean isSecondFlagEnabled();

    boolean isThirdFlagEnabled();

    boolean isFourthFlagEnabled();

    boolean isFifthFlagEnabled();

    boolean isSixthFlagEnabled();

    boolean isSeventhFlagEnabled();

    boolean isEighthFlagEnabled();
}
