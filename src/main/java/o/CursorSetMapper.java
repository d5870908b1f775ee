/*
 * Reads rows whose columns 0, 1 and 2 hold an id and two strings, and adds each row's strings as a
 * StringPair to the map given to the constructor, under that id.
 */
package o;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CursorSetMapper implements CursorQueries.CursorFunction {

    /**
     * Owned by the caller and filled in place, so results build up across calls and stay visible
     * to whoever holds the map.
     */
    private Map<Long, Set<CursorQueries.StringPair>> setsById;

    // Groups the rows (id, first, second) of the cursor into sets keyed by id.
    @Override
    public final Object write(Object o1) {
        Cursor cursor = (Cursor) o1;
        // Starts from the cursor's current position, so an empty or already-consumed cursor leaves
        // the map unchanged.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set<CursorQueries.StringPair> set = this.setsById.get(id);
            if (set == null) {
                set = new HashSet<>();
                this.setsById.put(id, set);
            }
            set.add(new CursorQueries.StringPair(cursor.getString(1), cursor.getString(2), (byte) 0));
        }
        // Results are returned only through the shared map.
        return null;
    }

    public CursorSetMapper(Map<Long, Set<CursorQueries.StringPair>> map) {
        this.setsById = map;
    }
}
