package app.proto;

/** Marks TextMessage and its builder. */
public interface TextOrBuilder {}
