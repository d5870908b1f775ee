/*
 * When given a consumer, refreshes an EntryState against an ItemStore and passes the outcome to
 * that consumer. Each entry whose item key is found in the store's snapshot at the same version is
 * rebuilt around the stored item, keeping its data. Every other entry is added unchanged.
 */
package o;

import java.util.Iterator;

import app.ValueCallback;

public final class TrackerController implements ValueCallback {
    @Override // o.ValueCallback
    public final void onValue(Object obj) {
        ItemStore itemStore = this.path;
        EntryState entryState = this.state;
        // The value must be a Foreground, or this cast throws ClassCastException.
        StateConsumer consumer = (Foreground) obj;
        // An empty state is passed to the consumer as it is, with no builder made.
        if (!entryState.entries.isEmpty()) {
            EntryState.Builder builder = entryState.buildUpon().builder();
            Iterator iterator = entryState.entries.entryList().entryIterator();
            while (iterator.hasNext()) {
                StateEntry next = (StateEntry) iterator.next();
                // A fresh snapshot is read for each entry.
                StateItem current = itemStore.items.snapshot().get(next.item.key);
                // For example, an entry at version 3 whose key maps to a stored item at version 3
                // takes the stored item. A stored version of 4, or a missing key, keeps the entry
                // as it is.
                if (current == null || next.item.version != current.version) {
                    builder.add(next);
                } else {
                    // Same version in the store: use the stored item
                    builder.add(new StateEntry(current, next.data));
                }
            }
            entryState = builder.build();
        }
        consumer.accept(entryState);
    }

    public TrackerController(ItemStore itemStore, EntryState entryState) {
        this.path = itemStore;
        this.state = entryState;
    }

    public final ItemStore path;
    public final EntryState state;
}
