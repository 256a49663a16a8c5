package app.analytics;

public interface BooleanFlag {
    boolean getValue();
}
