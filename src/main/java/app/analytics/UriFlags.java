package app.analytics;

import android.net.Uri;

/**
 * Makes typed flags read from one content provider. A flag is looked up there as path + name and
 * in the settings source as name + its name.
 */
final class UriFlags {
    final Uri uri;
    final String path = "";
    final String name = "";

    UriFlags(Uri uri) {
        this.uri = uri;
    }

    FlagProperty<Boolean> getBooleanFlag(String flagName, boolean defaultValue) {
        return new BooleanFlag(this, flagName, defaultValue);
    }

    @SuppressWarnings("unchecked")
    FlagProperty<Long> getLongFlag(String flagName, long defaultValue) {
        return new LongFlag(this, flagName, defaultValue);
    }

    @SuppressWarnings("unchecked")
    FlagProperty<Double> getDoubleFlag(String flagName, double defaultValue) {
        return new DoubleFlag(this, flagName, defaultValue);
    }

    FlagProperty<String> getStringFlag(String flagName, String defaultValue) {
        return new StringFlag(this, flagName, defaultValue);
    }
}
