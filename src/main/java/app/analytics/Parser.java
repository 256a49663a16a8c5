package app.analytics;

/** Parses messages of one type. */
public interface Parser<T> {}
