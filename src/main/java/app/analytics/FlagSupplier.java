/*
 * FlagSupplierImpl implements getValue from a boolean flag that defaults to true.
 */
package app.analytics;

public interface FlagSupplier {
    boolean getValue();
}
