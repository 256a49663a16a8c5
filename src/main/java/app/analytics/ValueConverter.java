/*
 * Maps a GeneratedMessage to its default instance through dynamicMethod; any other input type
 * throws ClassCastException.
 */
package app.analytics;

final class ValueConverter implements Converter {
    ValueConverter() {
    }

    @Override
    public final Object convert(Object obj) {
        GeneratedMessage generatedMessage = (GeneratedMessage) obj;
        return generatedMessage.dynamicMethod(GeneratedMessage.MethodToInvoke.GET_DEFAULT_INSTANCE, null, null);
    }
}
