/*
 * Keeps the ids of checked items in selectedIds and keeps each item's checked flag in step with
 * that set. itemsById lets select find the previously selected item so it can be unchecked. This
 * only happens in single-selection mode, because getSelectedId yields -1 otherwise.
 */
package app;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SelectionManager<T extends CheckableItem<T>> {
    public boolean singleSelection;
    public boolean mustKeepSelection;
    /**
     * Returns -1 when multi-selection is on or nothing is selected.
     */
    public final int getSelectedId() {
        return singleSelection && !selectedIds.isEmpty()
                ? (int) selectedIds.iterator().next()
                : -1;
    }

    public final boolean select(CheckableItem<T> checkable) {
        int id = (int) checkable.getId();
        if (selectedIds.contains(id)) {
            return false;
        }
        int selectedId = getSelectedId();
        CheckableItem item = itemsById.get(selectedId);
        if (item != null) {
            // Passing false bypasses the keep-last rule, so replacing the single selection always
            // unchecks the old item.
            deselect(item, false);
        }
        boolean add = selectedIds.add(id);
        if (!checkable.isChecked()) {
            checkable.setChecked(true);
        }
        return add;
    }

    /**
     * Returns true only when the id was actually removed, and keepLastSelected blocks removing the
     * sole selection.
     */
    public final boolean deselect(CheckableItem<T> checkable, boolean keepLastSelected) {
        int id = (int) checkable.getId();
        if (!selectedIds.contains(id)) {
            return false;
        }
        // The last selected item stays checked when a selection must be kept.
        if (keepLastSelected && selectedIds.size() == 1 && selectedIds.contains(id)) {
            checkable.setChecked(true);
            return false;
        }
        boolean remove = selectedIds.remove(id);
        if (checkable.isChecked()) {
            checkable.setChecked(false);
        }
        return remove;
    }

    public final Map<java.lang.Integer, T> itemsById = new HashMap<>();
    public final Set<java.lang.Integer> selectedIds = new HashSet<>();
    public OnSelectionChangedListener listener;

    // Nested type: OnSelectionChangedListener
    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }
}
