/*
 * Callback adapter that passes the item and the getDescEventsInRange to
 * lambdanew0comconvivaapptrackerinternalemitterstorageSQLiteEventStore.write and ignores the
 * boolean.
 */
package o;

public final class isDatabaseOpen implements getDescEventsInRange.IconCompatParcelizer {
    @Override
    public final void RemoteActionCompatParcelizer(getDescEventsInRange.read item, getDescEventsInRange descEventsInRange, boolean flag) {
        lambdanew0comconvivaapptrackerinternalemitterstorageSQLiteEventStore.write(item, descEventsInRange);
    }
}
