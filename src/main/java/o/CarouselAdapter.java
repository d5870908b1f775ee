package o;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.data.MenuEntry;

import java.util.List;

/** The adapter of a tab's carousels: one row for each menu entry, with the rows' load state. */
public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.ViewHolder> {
    public static final String TAG = "CarouselAdapter";

    public interface Listener {
        void clearLoadedCarousels(boolean includeErrors);

        void onReloadFinished(CarouselAdapter adapter, boolean hasSuccessfulReload, ConnectivityProvider lastError);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int viewType;
        public Object item;

        public ViewHolder(android.view.View view, int viewType) {
            super(view);
            this.viewType = viewType;
        }
    }

    final BaseActivity context;
    final Listener listener;
    final List<MenuEntry> entries;
    final String contextId;
    ConnectivityProvider lastFailure;
    final SparseBooleanArray failedItems = new SparseBooleanArray();
    final SparseArray<TrackerEvent> loadTasks = new SparseArray<>();
    final SparseArray<RowHolder> rowHolders = new SparseArray<>();
    final SparseArray<Object> loadedFeeds = new SparseArray<>();
    boolean stopped;
    String region;

    public CarouselAdapter(BaseActivity context, Listener listener, List<MenuEntry> entries, String contextId) {
        this.context = context;
        this.listener = listener;
        this.entries = entries;
        this.contextId = contextId;
        this.region = PreferenceStore.getString("TV_REGION", "London");
    }

    /** Cancels the loads in flight and forgets every loaded, failed and held row. */
    public final void reset() {
        for (int index = 0; index < loadTasks.size(); index++) {
            loadTasks.valueAt(index).cancel(true);
        }
        loadTasks.clear();
        failedItems.clear();
        rowHolders.clear();
        loadedFeeds.clear();
        lastFailure = null;
        stopped = false;
        region = PreferenceStore.getString("TV_REGION", "London");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new FrameLayout(parent.getContext()), viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.item = entries.get(position);
    }

    @Override
    public int getItemCount() {
        return entries == null ? 0 : entries.size();
    }
}
