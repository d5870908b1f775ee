/*
 * Schema migration that adds a text column payload_encoding to the events table; existing rows get
 * NULL there.
 */
package app;

import android.database.sqlite.SQLiteDatabase;

public final class PayloadEncodingMigration implements EventStoreSchema.Migration {
    @Override
    public final void migrate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
