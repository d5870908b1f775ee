/*
 * Shows one carousel's feed as a two-column grid, with the carousel found by the
 * "carousel_context" argument. onCreateView builds the adapter and then calls reload, which asks
 * FeedRequestTask for the first page. The task reports back through onSuccess or onError. Each
 * step sets the adapter's mDataLoaded and mLoadFailed flags and then refreshes only the last item.
 */
package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.CarouselData;
import app.HomeFragment;
import app.NavigationManager;

import com.bt.tve.otg.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The carousel of one MyTV tab. Its arguments name the MyTV menu ("menu_context"), the tab
 * ("mCurrentTabPosition") and the carousel ("carousel_context"), whose feed it lists through its
 * adapter, o/NavigationInstrumentationNavigationCallbacks, and loads again on the list's retry.
 */
public class MyTvCarouselFragment extends TabbedFragment implements FeedController, FeedRequestTask.Callback {
    private static final String TAG = "MyTvCarouselFragment";
    private NavigationInstrumentationNavigationCallbacks adapter;
    private CarouselData carousel;

    public static String getLogTag() {
        return TAG;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.my_tv_carousel, container, false);
        // getArguments() must not be null, and the cast throws ClassCastException if the menu
        // found is not a CarouselData.
        carousel = (CarouselData) NavigationManager.getContextMenu(getArguments().getString("carousel_context"));
        adapter = new NavigationInstrumentationNavigationCallbacks(this, carousel);
        RecyclerView list = rootView.findViewById(R.id.my_tv_carousel_list);
        GridLayoutManager grid = new GridLayoutManager(list.getContext(), 2);
        // the status row at the end spans the grid
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With an item count of 5, position 4 gets span 2 and positions 0 to 3 get span 1.
                return position == adapter.getItemCount() - 1 ? 2 : 1;
            }
        });
        list.setLayoutManager(grid);
        list.setAdapter(adapter);
        // This must run after adapter and carousel are assigned, because reload reads both.
        reload();
        return rootView;
    }

    @Override
    public void reload() {
        // Both flags are cleared before the request, so the last item no longer shows an old error
        // or loaded state.
        adapter.mLoadFailed = false;
        adapter.mDataLoaded = false;
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
        new FeedRequestTask(carousel.getFeedId(), carousel.getContextId(), 1, HomeFragment.PAGE_SIZE, 0, false, null,
                carousel.getFeedFlag(), this).setExecutor(TrackerEvent.ExecutorType.FEED);
    }

    @Override
    public void onSuccess(DiscoveryFeed feed) {
        // The items are replaced rather than appended. submitList gets a new ArrayList, so later
        // edits to mFeedItems do not change the submitted list.
        adapter.mFeedItems.clear();
        adapter.mFeedItems.addAll(Arrays.asList(feed.mEntries));
        adapter.mDataLoaded = true;
        adapter.submitList(new ArrayList<>(adapter.mFeedItems));
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
    }

    @Override
    public void onError(ConnectivityProvider error) {
        // The items already listed are kept, and only the last item is refreshed.
        adapter.mLoadFailed = true;
        adapter.mErrorResponse = error;
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
    }
}
