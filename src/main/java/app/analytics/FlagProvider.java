/*
 * FlagProviderImpl implements it: isAvailable is constant true, and isEnabled reads a flag.
 */
package app.analytics;

public interface FlagProvider {
    boolean isAvailable();

    boolean isEnabled();
}
