/*
 * Defers work on an item controller: when run, it reads the payload of the holder's request at
 * that moment and passes it to a static helper on the controller.
 */
package o;

public final class ItemViewRunnable
implements Runnable {
    public final ItemController.Holder holder;
    public final ItemController owner;

    @Override
    public final void run() {
        ItemController controller = this.owner;
        ItemController.Holder current = this.holder;
        ItemController.access$3900(controller, current.request.payload);
    }

    public ItemViewRunnable(ItemController.Holder holder, ItemController controller) {
        this.holder = holder;
        this.owner = controller;
    }
}
