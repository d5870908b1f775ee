/*
 * Maps a query cursor to a PlayerStateManager16 that pairs the first column of the next row with
 * the id given at construction.
 */
package o;

import android.database.Cursor;

public final class Monitor implements CursorStore.Mapper {
    private long id;

    @Override
    public final Object map(Object sp) {
        long j = id;
        Cursor cursor = (Cursor) sp;
        cursor.moveToNext();
        long j2 = cursor.getLong(0);
        // The builder only carries the two values; its fields go straight into the constructor.
        PlayerStateManager16.Builder builder = new PlayerStateManager16.Builder();
        builder.value = j2;
        builder.id = j;
        return new PlayerStateManager16(builder.value, builder.id);
    }

    public Monitor(long j) {
        this.id = j;
    }
}
