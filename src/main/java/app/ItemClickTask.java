package app;

import o.ItemHolder;

/** The tap on an item, handled by its list once the list's handler runs it. */
final class ItemClickTask implements Runnable {
    private final ItemListController owner;
    private final ItemHolder holder;
    private final int position;

    ItemClickTask(ItemListController owner, ItemHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        owner.onItemClick(holder, position);
    }
}
