package app.proto;

/** Marks Snapshot and its builder. */
public interface SnapshotOrBuilder {}
