/*
 * Range-query callback that forwards only the returned entry to EventStoreHelper.handle; the query
 * and flag arguments are ignored.
 */
package app;

public final class EventStoreCallback implements EventRangeQuery.Callback {
    @Override // app.EventRangeQuery.Callback
    public final void onResult(EventRangeQuery.Entry entry, EventRangeQuery query, boolean flag) {
        EventStoreHelper.handle(entry);
    }
}
