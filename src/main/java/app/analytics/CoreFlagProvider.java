/*
 * Exposes five boolean switches: a general isEnabled and four numbered flags.
 */
package app.analytics;

public interface CoreFlagProvider {
    boolean isEnabled();

    boolean isFirstFlagEnabled();

    boolean isSecondFlagEnabled();

    boolean isThirdFlagEnabled();

    boolean isFourthFlagEnabled();
}
