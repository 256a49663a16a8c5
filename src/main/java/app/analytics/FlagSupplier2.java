package app.analytics;

public interface FlagSupplier2 {
    boolean isEnabled();
}
