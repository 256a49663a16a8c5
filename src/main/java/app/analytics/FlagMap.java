package app.analytics;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Flag values read from the flag file, grouped by the source they stand for. */
final class FlagMap {
    private final HashMap<String, Map<String, String>> groups;

    FlagMap(HashMap<String, Map<String, String>> groups) {
        this.groups = groups;
    }

    /** The value of prefix + name in the group of the uri (or of group when uri is null). */
    String lookup(Uri uri, String group, String prefix, String name) {
        Map<String, String> values = groups.get(uri != null ? uri.toString() : group);
        if (values == null) {
            return null;
        }
        return values.get(prefix != null ? prefix + name : name);
    }
}
