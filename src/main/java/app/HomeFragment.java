package app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.bt.tve.otg.navigation.ContentNavigator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import o.ConnectivityProvider;
import o.DiscoveryFeed;
import o.DiscoveryFeedAsyncTask;
import o.DiscoveryFeedItem;
import o.TrackerEvent;

/**
 * The first screen: the entries of the home discovery feed, loaded when the screen is created.
 * A failed load shows the error's message instead.
 */
public class HomeFragment extends Fragment implements ContentNavigator, DiscoveryFeedAsyncTask.Listener {
    public static final String TAG = "HomeFragment";
    /** The discovery feed that the home screen shows */
    static final String HOME_FEED = "home";
    /** The most entries one page of the feed holds */
    static final int PAGE_SIZE = 20;
    private RecyclerView rails;
    private TextView messageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        rails = view.findViewById(R.id.home_rails);
        rails.setLayoutManager(new LinearLayoutManager(getContext()));
        messageView = view.findViewById(R.id.home_message);
        new DiscoveryFeedAsyncTask(HOME_FEED, null, 1, PAGE_SIZE, 0, true, null, false, this)
                .setExecutor(TrackerEvent.ExecutorType.FEED);
        return view;
    }

    @Override
    public void onSuccess(DiscoveryFeed feed) {
        // A feed that arrives after the screen has gone is dropped
        if (getView() == null) {
            return;
        }
        List<DiscoveryFeedItem> entries = feed.mEntries == null
                ? Collections.emptyList() : Arrays.asList(feed.mEntries);
        Log.d(TAG, "Home feed has " + entries.size() + " entries");
        rails.setAdapter(new EntryAdapter(entries));
        messageView.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
        messageView.setText(R.string.home_empty);
    }

    @Override
    public void onError(ConnectivityProvider error) {
        if (getView() == null) {
            return;
        }
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(error != null && error.getMessage() != null
                ? error.getMessage() : getString(R.string.home_empty));
    }

    /** One row per feed entry, showing its title */
    static final class EntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<DiscoveryFeedItem> entries;

        EntryAdapter(List<DiscoveryFeedItem> entries) {
            this.entries = entries;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(android.R.id.text1))
                    .setText(entries.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }
}
