/*
 * Database step that removes every event whose timestamp_ms is below a stored cutoff from the
 * events table. Before deleting, it runs a per-transport count over the same rows and hands the
 * cursor to an enqueueBitrateChangeEvent built on the store.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

public final class GetStartingBufferLengthMs implements onDroppedFrameCountUpdate.IconCompatParcelizer {
    private onDroppedFrameCountUpdate RemoteActionCompatParcelizer;
    private long IconCompatParcelizer;

    // Counts the events older than the cutoff per transport, then deletes them.
    @Override // o.onDroppedFrameCountUpdate.IconCompatParcelizer
    public final Object write(Object target) {
        onDroppedFrameCountUpdate store = this.RemoteActionCompatParcelizer;
        long cutoffMs = this.IconCompatParcelizer;
        SQLiteDatabase database = (SQLiteDatabase) target;
        // Both statements use a strict less-than on the same cutoff; with cutoff 1000, a row
        // stamped 1000 is neither counted nor deleted.
        onDroppedFrameCountUpdate.withCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", new String[]{String.valueOf(cutoffMs)}), new enqueueBitrateChangeEvent(store));
        // The deleted row count is the result, boxed as an Integer.
        return database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoffMs)});
    }

    public GetStartingBufferLengthMs(onDroppedFrameCountUpdate store, long cutoffMs) {
        this.RemoteActionCompatParcelizer = store;
        this.IconCompatParcelizer = cutoffMs;
    }
}
