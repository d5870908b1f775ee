/*
 * Dialog button handler that deletes the selected recordings of a RecordingsListFragment and takes
 * the fragment out of edit mode. It first hands deletion to owner.deleteSelection, then prunes
 * matching items from the fragment's RecordingAdapter and refreshes it with a copied list. Last it
 * hides the selection UI and clears the selection sets.
 */
package app;

import android.content.DialogInterface;

import android.view.View;
import java.util.ArrayList;
import java.util.Iterator;

import model.ContentItem;

public final class RemoveSelectedClickListener implements DialogInterface.OnClickListener
{
    private RecordingsListFragment owner;
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final RecordingsListFragment owner = this.owner;
        final boolean isRecordingsList = RecordingsTabs.Tab.RECORDINGS_LIST.equals(owner.tab);
        // The flag says whether the recordings-list tab is the one showing.
        owner.deleteSelection.delete(isRecordingsList, RecordingsListFragment::doNothing);
        final RecordingAdapter itemStore = owner.recordingAdapter();
        // Drop every selected item from the store, matched by id
        for (final ContentItem selected : owner.deleteSelection.selectedItems) {
            final Iterator<ContentItem> iterator = itemStore.items.iterator();
            while (iterator.hasNext()) {
                if (selected.getId().equals(iterator.next().getId())) {
                    iterator.remove();
                    // Stops at the first match, so each selected id removes at most one stored
                    // item.
                    break;
                }
            }
        }
        itemStore.upToDate = false;
        RecordingAdapter.state.changed = true;
        itemStore.setData(new ArrayList<ContentItem>(itemStore.items));
        RecordingsListFragment.hideSelection(owner);
        owner.editMode = false;
        owner.refreshLayout.setEnabled(true);
        owner.deleteBar.setListener(null);
        owner.deleteBar.setVisibility(View.GONE);
        owner.deleteBar.setCount(0);
        // The selection sets are cleared only now because the pruning loop above still reads
        // selectedItems.
        final DeleteSelection adapter = owner.deleteSelection;
        adapter.selectedItems.clear();
        adapter.selectedIds.clear();
    }

    public RemoveSelectedClickListener(final RecordingsListFragment owner) {
        this.owner = owner;
    }
}
