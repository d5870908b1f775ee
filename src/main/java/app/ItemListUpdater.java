/*
 * Consumer that, on each EventSource.Event it receives, asks its ItemListController to update.
 */
package app;

public final class ItemListUpdater implements ValueConsumer {
    public final ItemListController target;

    public ItemListUpdater(ItemListController controller) {
        this.target = controller;
    }

    @Override
    public final void accept(Object obj) {
        ItemListController controller = this.target;
        // Any value that is not an EventSource.Event throws ClassCastException before the update.
        EventSource.Event event = (EventSource.Event) obj;
        controller.update();
        ItemList<ListEntry> items = controller.items;
    }
}
