/*
 * Wraps a RecyclerView adapter around a ListDiffer that owns the current list and reports changes
 * back to this adapter through an AdapterUpdateCallback. The constructor builds the differ from
 * the given item comparator, and submitList then decides between a full removal, a full insertion
 * or a background diff. getItem and getItemCount read the differ's read-only list, so they match
 * whatever submitList last applied.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class AsyncListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final ListDiffer<T> differ;
    // Empty listener registered with the differ.
    private final ListDiffer.ChangeListener<T> listener = new ListDiffer.ChangeListener<T>() {
    };

    public AsyncListAdapter(DiffCalculator.ItemComparator<T> itemComparator) {
        AdapterUpdateCallback updateCallback = new AdapterUpdateCallback(this);
        DifferConfig.Builder configBuilder = new DifferConfig.Builder(itemComparator);
        this.differ = new ListDiffer<>(updateCallback, configBuilder.build());
        ListDiffer<T> listDiffer = this.differ;
        listDiffer.listeners.add(this.listener);
    }

    public void submitList(List<T> list) {
        ListDiffer<T> listDiffer = this.differ;
        // The generation is raised on every call, even when nothing changes, and the new value is
        // handed to the background DiffTask.
        int generation = listDiffer.generation + 1;
        listDiffer.generation = generation;
        final List<T> oldList = listDiffer.sourceList;
        // Passing the same list instance again changes nothing, because the comparison is by
        // reference and not by content.
        if (list != oldList) {
            final List<T> previousList = listDiffer.readOnlyList;
            // Here oldList cannot be null: if both lists were null, the reference check above
            // would already have skipped this block.
            if (list == null) {
                int size = oldList.size();
                listDiffer.sourceList = null;
                listDiffer.readOnlyList = Collections.emptyList();
                listDiffer.updateCallback.onRemoved(0, size);
                listDiffer.notifyListChanged(null);
            } else if (oldList == null) {
                listDiffer.sourceList = list;
                listDiffer.readOnlyList = Collections.unmodifiableList(list);
                listDiffer.updateCallback.onInserted(0, list.size());
                listDiffer.notifyListChanged(null);
            } else {
                // Both lists are non-null: compute the difference in the background.
                listDiffer.config.backgroundExecutor.execute(new DiffTask(listDiffer, oldList, list, generation, null));
            }
        }
    }

    public T getItem(int i) {
        return this.differ.readOnlyList.get(i);
    }

    @Override
    public int getItemCount() {
        return this.differ.readOnlyList.size();
    }
}
