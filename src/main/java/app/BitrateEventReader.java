/*
 * Cursor callback that walks every remaining row and records each one with the sink as a dropped
 * event with reason MESSAGE_TOO_OLD; it always returns null.
 */
package app;

import android.database.Cursor;

public final class BitrateEventReader implements EventStore.Function {
    private EventStore sink;

    public BitrateEventReader(EventStore eventStore) {
        this.sink = eventStore;
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = this.sink;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            // Column 1 supplies the string and column 0 the int passed to each DroppedEvent.
            eventStore.recordDropped(new DroppedEvent(cursor.getString(1), EventDropLog.Reason.MESSAGE_TOO_OLD, cursor.getInt(0)));
        }
        return null;
    }
}
