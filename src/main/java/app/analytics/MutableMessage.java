package app.analytics;

/** Marks a message that may still change, so it has no stable hash. */
interface MutableMessage {}
