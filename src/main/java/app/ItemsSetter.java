/*
 * Passes the list straight to the target's setItems and ignores the record.
 */
package app;

import java.util.List;

public final class ItemsSetter implements ItemBinder.ListConsumer {

    @Override // app.ItemBinder.ListConsumer
    public final void accept(ListTarget target, Records.Record record,
                             List items) {
        target.setItems(items);
    }
}
