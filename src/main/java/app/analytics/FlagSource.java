/*
 * FlagSourceImpl implements it by reading a flag whose default is true.
 */
package app.analytics;

public interface FlagSource {
    boolean isEnabled();
}
