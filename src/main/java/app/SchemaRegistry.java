/*
 * Exposes one eagerly created, stateless shared instance through a static field.
 */
package app;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
}
