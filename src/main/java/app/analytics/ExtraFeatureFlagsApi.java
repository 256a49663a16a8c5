/*
 * Exposes four boolean checks, isAlwaysEnabled and three numbered flags, without arguments.
 */
package app.analytics;

public interface ExtraFeatureFlagsApi {
    boolean isAlwaysEnabled();

    boolean flagOneEnabled();

    boolean flagTwoEnabled();

    boolean flagThreeEnabled();
}
