package app.analytics;

/** Marks the generated messages and their builders. */
public interface MessageOrBuilder {}
