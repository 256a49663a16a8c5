package app.analytics;

/** A source of flag values by name; null when it has none. */
interface FlagReader {
    Object getValue(String name);
}
