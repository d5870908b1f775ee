/*
 * Abstracts where SQLite databases come from, with separate accessors for reading and for writing.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseProvider {
    SQLiteDatabase getReadableDatabase();

    SQLiteDatabase getWritableDatabase();
}
