package app.analytics;

/** Marks the runtime's own lists, whose elements are known to be non-null. */
interface ProtoCollection {}
