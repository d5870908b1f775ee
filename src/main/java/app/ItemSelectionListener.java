/*
 * Turns a CheckableItem's checked-state change into a SelectionManager select or deselect, and
 * notifies the manager's listener only when that call reports a change.
 */
package app;

import java.util.HashSet;

public final class ItemSelectionListener implements CheckableItem.CheckedStateListener {

    private SelectionManager selectionManager;

    public ItemSelectionListener(SelectionManager selectionManager) {
        this.selectionManager = selectionManager;
    }

    @Override
    public final void onCheckedStateChanged(Object checkable, boolean checked) {
        CheckableItem timerItem = (CheckableItem) checkable;
        if (checked) {
            if (!selectionManager.select(timerItem)) {
                return;
            }
        } else {
            // With mustKeepSelection set and this item as the only selection, deselect re-checks
            // it and returns false, so nothing is notified.
            if (!selectionManager.deselect(timerItem, selectionManager.mustKeepSelection)) {
                return;
            }
        }
        SelectionManager theObject = selectionManager;
        SelectionManager.OnSelectionChangedListener listener = theObject.listener;
        if (listener != null) {
            new HashSet<>(theObject.selectedIds);
            listener.onSelectionChanged();
        }
    }
}
