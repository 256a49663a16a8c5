package app.analytics;

import android.net.Uri;

/** Turns the text of a flag source into its uri. */
final class FlagValues {
    private FlagValues() {
    }

    static Uri parseUri(String text) {
        return Uri.parse(text);
    }
}
