/*
 * Exposes three numbered boolean flags, each read with no arguments.
 */
package app.analytics;

public interface ExtendedFlagSource {
    boolean isFlagOne();

    boolean isFlagTwo();

    boolean isFlagThree();
}
