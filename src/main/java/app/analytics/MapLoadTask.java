package app.analytics;

import java.util.Map;

/** Reads all rows of a ContentProviderFlags source. */
final class MapLoadTask implements ValueSupplier<Map> {
    private final ContentProviderFlags flags;

    MapLoadTask(ContentProviderFlags flags) {
        this.flags = flags;
    }

    @Override
    public Map get() {
        return flags.queryAllRows();
    }
}
