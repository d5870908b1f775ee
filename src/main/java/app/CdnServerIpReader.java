/*
 * Cursor callback returning column 0 of the next row as a Long, or null when the cursor has no
 * further row.
 */
package app;

import android.database.Cursor;

public final class CdnServerIpReader implements EventStore.Function {
    public CdnServerIpReader() {
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        if (!cursor.moveToNext()) {
            return null;
        }
        return Long.valueOf(cursor.getLong(0));
    }
}
