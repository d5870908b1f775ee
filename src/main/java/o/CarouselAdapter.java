package o;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.data.MenuEntry;

import java.util.Arrays;
import java.util.List;

import app.CarouselData;
import app.HomeFragment;

/**
 * The adapter of a tab's carousels: one row for each menu entry, with the rows' load state. A carousel's row is drawn
 * as the home's (MenuAdapter's CarouselViewHolder): bound, it asks for the first page of its feed (DiscoveryFeedTask),
 * and shows the feed's packshots once it answers; when no feed is left to answer, the listener hears the outcome.
 */
public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.ViewHolder> {
    public static final String TAG = "CarouselAdapter";

    public interface Listener {
        void clearLoadedCarousels(boolean includeErrors);

        void onReloadFinished(CarouselAdapter adapter, boolean hasSuccessfulReload, ConnectivityProvider lastError);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int viewType;
        public Object item;
        /** The carousel's row, as the home draws it */
        final CarouselViewHolder row;

        public ViewHolder(android.view.View view, int viewType) {
            super(view);
            this.viewType = viewType;
            this.row = new CarouselViewHolder(view);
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
    final SparseArray<FeedResponse> loadedFeeds = new SparseArray<>();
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
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_carousel_items, parent, false), R.layout.viewholder_carousel_items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MenuEntry entry = entries.get(position);
        holder.item = entry;
        holder.row.bindTitle(entry.getName());
        FeedResponse feed = loadedFeeds.get(position);
        if (feed == null) {
            holder.row.hideWithError(null);
            load(position);
            return;
        }
        // the row's tiles are the home carousel's, for this entry's page of its feed
        CarouselComponent carousel = new CarouselComponent();
        carousel.mTitle = entry.getName();
        carousel.mContext = entry.getContextId();
        carousel.mSize = CarouselType.CarouselSize.Large.name();
        carousel.mMaxItems = HomeFragment.PAGE_SIZE;
        holder.row.showCarousel(feed.mEntries.length != 0);
        holder.row.bindEntries(new ItemState(carousel, Arrays.asList(feed.mEntries), false, null, position));
    }

    /** Asks for the first page of the feed of the carousel at the position, unless it is asked for or has failed */
    private void load(final int position) {
        if (loadTasks.get(position) != null || failedItems.get(position)
                || !(entries.get(position) instanceof CarouselData)) {
            return;
        }
        CarouselData carousel = (CarouselData) entries.get(position);
        DiscoveryFeedTask task = new DiscoveryFeedTask(carousel.getFeedId(), carousel.getName(), 1,
                HomeFragment.PAGE_SIZE, 0, true, null, null, new DiscoveryFeedTask.Callback() {
            @Override
            public void onFeedLoaded(FeedResponse response) {
                loadedFeeds.put(position, response);
                onLoaded(position);
            }

            @Override
            public void onFeedFailed(ErrorReporter errorReporter) {
                failedItems.put(position, true);
                if (errorReporter instanceof ConnectivityProvider) {
                    lastFailure = (ConnectivityProvider) errorReporter;
                }
                onLoaded(position);
            }
        });
        loadTasks.put(position, task);
        task.load(FeedTask.Type.FEED);
    }

    /** A feed has answered: its row is drawn again, and once none is pending the listener hears whether any has entries */
    private void onLoaded(int position) {
        loadTasks.remove(position);
        notifyItemChanged(position);
        if (loadTasks.size() == 0) {
            boolean shown = false;
            for (int index = 0; index < loadedFeeds.size(); index++) {
                shown |= loadedFeeds.valueAt(index).mEntries.length != 0;
            }
            listener.onReloadFinished(this, shown, lastFailure);
        }
    }

    @Override
    public int getItemCount() {
        return entries == null ? 0 : entries.size();
    }
}
