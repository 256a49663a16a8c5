package app.analytics;

/** A flag whose value is a string; any other value is treated as absent. */
final class StringFlag extends FlagProperty<String> {
    StringFlag(UriFlags uriFlags, String name, String defaultValue) {
        super(uriFlags, name, defaultValue);
    }

    @Override
    String parseValue(Object obj) {
        return obj instanceof String ? (String) obj : null;
    }
}
