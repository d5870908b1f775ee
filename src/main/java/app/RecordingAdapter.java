package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.ContentItem;
import o.SwipeableHolder;

/** The rows of a recordings list: a recording's title, ticked in edit mode; a series opens its episodes. */
final class RecordingAdapter extends RecyclerView.Adapter<RecordingAdapter.RowHolder> {
    final List<ContentItem> items = new ArrayList<>();
    private List<ContentItem> shown = new ArrayList<>();
    private final RecordingItemListener listener;
    boolean editMode;
    boolean recordingsList;

    RecordingAdapter(RecordingItemListener listener) {
        this.listener = listener;
    }

    /** Whether rows were removed from a list since its last load: a load starts afresh. */
    static final ListState state = new ListState();
    /** False once rows were removed here rather than loaded. */
    boolean upToDate = true;

    static void resetState() {
        state.changed = false;
    }

    static final class ListState {
        boolean changed;
    }

    void clear() {
        items.clear();
        setData(new ArrayList<>());
    }

    void setData(List<ContentItem> data) {
        shown = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder((CheckedTextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        ContentItem item = shown.get(position);
        holder.row.setText(item.getTitle());
        showTick(holder.row, editMode && listener.isItemSelected(item));
        holder.row.setOnClickListener(view -> {
            if (editMode) {
                showTick(holder.row, !holder.row.isChecked());
                listener.onItemSelectionChanged(item, holder.row.isChecked());
            } else if (item instanceof Recording && ((Recording) item).mIsSeries) {
                listener.onItemClicked(item);
            }
        });
    }

    private void showTick(CheckedTextView row, boolean ticked) {
        row.setChecked(ticked);
        if (!editMode) {
            row.setCheckMarkDrawable(null);
        } else {
            row.setCheckMarkDrawable(ticked ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        }
    }

    final class RowHolder extends RecyclerView.ViewHolder implements SwipeableHolder {
        final CheckedTextView row;

        RowHolder(CheckedTextView row) {
            super(row);
            this.row = row;
        }

        @Override
        public boolean isSwipeable() {
            return !editMode;
        }
    }
}
