/*
 * Process-wide cache of message schemas keyed by message class, built on demand by a
 * ReflectiveSchemaFactory. getSchema looks in a concurrent map, creates a schema on a miss and
 * publishes it with putIfAbsent. Concurrent callers may each build a schema, but all of them get
 * the first one stored.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

final class SchemaRegistry {

    private static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private final ConcurrentMap<Class<?>, SchemaHolder<?>> schemaCache =
            new ConcurrentHashMap<>();
    private final SchemaFactory factory = new ReflectiveSchemaFactory();

    public static SchemaRegistry getInstance() {
        return INSTANCE;
    }

    private SchemaRegistry() {
    }

    public final <T> SchemaHolder<T> getSchema(Class<T> messageType) {
        // The class is checked for null before the lookup, because ConcurrentHashMap does not
        // accept null keys.
        Checks.checkNotNull(messageType, DecryptString.decryptString("9bea6695c9f624a71fe3f89d8a7e14ff"));
        Object schema = schemaCache.get(messageType);
        if (schema == null) {
            schema = factory.createSchema(messageType);
            Checks.checkNotNull(messageType, DecryptString.decryptString("9bea6695c9f624a71fe3f89d8a7e14ff"));
            // The new schema is checked for null before it is offered to the map, which cannot
            // hold null values.
            Checks.checkNotNull(schema, DecryptString.decryptString("9b9186907af90941b9a1f07244ba4346"));
            SchemaHolder<?> prev = schemaCache.putIfAbsent(
                    messageType,
                    (SchemaHolder<?>) schema
            );
            // If another thread stored a schema first, that schema is used and the one just built
            // is dropped, so every caller gets the same instance for a class.
            if (prev != null) {
                schema = prev;
            }
        }
        return (SchemaHolder<T>) schema;
    }

    public final <T> SchemaHolder<T> getSchemaOf(T message) {
        // Uses the runtime class, so an instance of a subclass gets that subclass's own schema.
        return getSchema((Class<T>) message.getClass());
    }

}
