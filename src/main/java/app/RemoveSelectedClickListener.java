package app;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Iterator;

public final class RemoveSelectedClickListener implements DialogInterface.OnClickListener
{
    private ItemListScreen owner;
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final ItemListScreen owner = this.owner;
        final boolean isRecordingsList = BaseListScreen.ListType.RECORDINGS_LIST.equals(owner.listType);
        owner.adapter.reset(isRecordingsList, ItemListScreen::onAdapterReset);
        final ItemStore itemStore = owner.getItemStore();
        // Drop every selected item from the store, matched by id
        for (final ListItem selected : (ArrayList<ListItem>) (ArrayList) owner.adapter.selectedItems) {
            // The scan restarts for each selected item and removes only the first store item with
            // a matching id.
            final Iterator<ListItem> iterator = itemStore.items.iterator();
            while (iterator.hasNext()) {
                if (selected.getId().equals(iterator.next().getId())) {
                    iterator.remove();
                    break;
                }
            }
        }
        // Marks the store stale and changed before republishing a copy of the remaining items.
        itemStore.upToDate = false;
        ItemStore.state.changed = true;
        itemStore.setItems(new ArrayList<ListItem>(itemStore.items));
        owner.refreshList();
        owner.selectionMode = false;
        owner.actionButton.setEnabled(true);
        owner.selectionCounter.setListener(null);
        // 8 is View.GONE. The counter is hidden and zeroed as selection mode ends.
        owner.selectionCounter.setVisibility(8);
        owner.selectionCounter.setCount(0);
        final SelectableItemAdapter adapter = owner.adapter;
        // Cleared only after the removal loop, because that loop reads selectedItems.
        adapter.selectedItems.clear();
        adapter.checkedItems.clear();
    }

    public RemoveSelectedClickListener(final ItemListScreen owner) {
        this.owner = owner;
    }
}
