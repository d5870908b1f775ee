/*
 * Cursor callback returning column 0 of the next row as a Long, falling back to 0 when no row
 * remains.
 */
package app;

import android.database.Cursor;

public final class FirstLongReader implements EventStore.Function {
    public FirstLongReader() {
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        if (cursor.moveToNext()) {
            return Long.valueOf(cursor.getLong(0));
        }
        return 0L;
    }
}
