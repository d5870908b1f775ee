package app;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.ContentItem;
import o.DownloadRow;
import o.DownloadRowListener;
import o.SwipeableHolder;

/**
 * The rows of a recordings list (app/RecordingPackshotView): a recording, ticked in edit mode; a series
 * opens its episodes. It hands the rows' calls on to its screen.
 */
final class RecordingAdapter extends RecyclerView.Adapter<RecordingAdapter.RowHolder> implements DownloadRowListener {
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
        RecordingPackshotView row = new RecordingPackshotView(parent.getContext(), null);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row);
    }

    /** The recorded list's rows show their duration beside the date. */
    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.row.setRecordedPackshot((Recording) shown.get(position), recordingsList, editMode, this);
    }

    @Override
    public void onItemClicked(DownloadRow row) {
        listener.onItemClicked((ContentItem) row);
    }

    @Override
    public void onItemSelected(DownloadRow row, boolean select) {
        listener.onItemSelectionChanged((ContentItem) row, select);
    }

    @Override
    public boolean isItemSelected(DownloadRow row) {
        return listener.isItemSelected((ContentItem) row);
    }

    @Override
    public void setHighlightedItem(String highlightedId) {
    }

    @Override
    public void onDownloadDeleted(String downloadId) {
    }

    final class RowHolder extends RecyclerView.ViewHolder implements SwipeableHolder {
        final RecordingPackshotView row;

        RowHolder(RecordingPackshotView row) {
            super(row);
            this.row = row;
        }

        @Override
        public boolean isSwipeable() {
            return !editMode;
        }
    }
}
