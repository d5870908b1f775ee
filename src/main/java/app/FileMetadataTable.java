/*
 * Stores file metadata rows (name, length, last-touch timestamp) in the SQLite table named by
 * tableName and reads them back. getAll loads every row into a map of FileMetadata keyed by name,
 * and put inserts or replaces one row. Both methods turn any SQLException into
 * DatabaseIOException.
 */
package app;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

final class FileMetadataTable {
    private static final String[] COLUMNS = {"name", "length", "last_touch_timestamp"};
    /**
     * Assigned only outside the constructor, so it must be set before getAll or put runs.
     */
    String tableName;
    final DatabaseSource database;

    public FileMetadataTable(DatabaseSource database) {
        this.database = database;
    }

    public final Map<String, FileMetadata> getAll() throws androidx.media3.database.DatabaseIOException {
        try {
            Map<String, FileMetadata> map;
            // The cursor is closed by try-with-resources, and the columns come back in COLUMNS
            // order, so indices 0, 1 and 2 are name, length and timestamp.
            try (Cursor cursorQuery = this.database.getReadableDatabase().query(this.tableName, COLUMNS, null, null, null, null, null)) {
                map = new HashMap<>(cursorQuery.getCount());
                while (cursorQuery.moveToNext()) {
                    String name = cursorQuery.getString(0);
                    // If two rows share a name, the row read later overwrites the earlier entry in
                    // the map.
                    map.put(name, new FileMetadata(cursorQuery.getLong(1), cursorQuery.getLong(2)));
                }
            }
            return map;
        } catch (SQLException e) {
            throw new androidx.media3.database.DatabaseIOException(e);
        }
    }

    public final void put(String name, long length, long lastTouchTimestamp) throws androidx.media3.database.DatabaseIOException {
        try {
            SQLiteDatabase writableDatabase = this.database.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("name", name);
            contentValues.put("length", Long.valueOf(length));
            contentValues.put("last_touch_timestamp", Long.valueOf(lastTouchTimestamp));
            // replaceOrThrow runs INSERT OR REPLACE, so a row that clashes with a unique
            // constraint replaces the old one, and a failure throws SQLException instead of
            // returning -1.
            writableDatabase.replaceOrThrow(this.tableName, null, contentValues);
        } catch (SQLException e) {
            throw new androidx.media3.database.DatabaseIOException(e);
        }
    }
}
