/*
 * Wraps one AppContextFlagReader.queryString call for the given key as a ValueSupplier, so the
 * read happens only when get is called.
 */
package app.analytics;

/** Reads one setting for an AppContextFlagReader. */
final class ReadTask implements ValueSupplier<String> {
    private final AppContextFlagReader reader;
    private final String key;

    ReadTask(AppContextFlagReader reader, String key) {
        this.reader = reader;
        this.key = key;
    }

    @Override
    public String get() {
        return reader.queryString(key);
    }
}
