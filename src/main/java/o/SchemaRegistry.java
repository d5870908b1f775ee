/*
 * Keeps a single shared registry that returns a cached accessmaybeReportErrorFromResultReceiver
 * per message class, building missing ones through the restoreState factory. Lookups go through a
 * ConcurrentHashMap, and when two threads build the same class at once, putIfAbsent keeps the
 * first stored instance, which both callers then return.
 */
package o;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Caches {@link accessmaybeReportErrorFromResultReceiver} instances per message class, creating
 * missing ones with a single factory.
 */
final class SchemaRegistry {
    private static final SchemaRegistry INSTANCE;

    private final accesssetControllercp schemaFactory;
    private final ConcurrentMap<Class<?>, accessmaybeReportErrorFromResultReceiver<?>> schemaCache;

    private SchemaRegistry() {
        this.schemaCache = new ConcurrentHashMap();
        this.schemaFactory = new restoreState();
    }

    public static SchemaRegistry getInstance() {
        return INSTANCE;
    }

    public final <T> accessmaybeReportErrorFromResultReceiver<T> schemaFor(Class<T> messageType) {
        accessgetResultReceiverp.read(messageType, "messageType");
        accessmaybeReportErrorFromResultReceiver schema = this.schemaCache.get(messageType);
        if (schema == null) {
            schema = this.schemaFactory.write(messageType);
            accessgetResultReceiverp.read(messageType, "messageType");
            accessgetResultReceiverp.read(schema, "schema");
            accessmaybeReportErrorFromResultReceiver previous = this.schemaCache.putIfAbsent(messageType, schema);
            schema = previous != null ? previous : schema;
        }

        return schema;
    }

    static {
        // The instance is created eagerly in the static initializer, so getInstance needs no
        // locking and always returns the same registry.
        INSTANCE = new SchemaRegistry();
    }
}
