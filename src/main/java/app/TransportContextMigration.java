/*
 * Schema migration that adds a nullable extras BLOB column to transport_contexts. It then replaces
 * the contexts_backend_priority index with a unique index on backend name, priority and extras.
 */
package app;

import android.database.sqlite.SQLiteDatabase;

public final class TransportContextMigration implements DatabaseSchema.Migration {
    public TransportContextMigration() {
    }

    @Override
    public final void migrate(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        // The old index is dropped only after the new one exists.
        database.execSQL("DROP INDEX contexts_backend_priority");
    }
}
