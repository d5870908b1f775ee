/*
 * Shows a carousel's feed as a paged grid, optionally with sort tabs. onStart builds the adapter,
 * grid layout manager, span lookup, spacing decoration, scroll listener and data observer, then
 * loadMoreData requests the first window of 20 items; FeedCallback appends each page, advances
 * currentPage and keeps contextId and totalCount for the next request. The loading flag allows one
 * request at a time, and the helper listener classes share the fragment's private state through
 * its static accessors. Between onResume and onPause the fragment subscribes to StateFuture so a
 * network state change can retry a failed load.
 */
package o;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import app.CarouselData;
import app.ChannelLayout;
import app.ViewAllAdapter;
import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.reporting.Analytics;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ViewAllFragment extends TabbedFragment implements StateFuture.StateSubscriber {
    /**
     * Tag for every log call here; the helper classes read it through getLogTag.
     */
    static final String TAG;
    public static final int[] VIEW_ALL_TITLE_IDS;
    /**
     * Three events at indexes 0 to 2, the same range of sortOrder values that getSortParameter
     * maps to request values.
     */
    public static final AnalyticsEvent[] SORT_ORDERS;
    /**
     * Copied in onStart from the carousel details; it picks the non-feed row count in
     * getLoadedItemCount (3 instead of 2), lets getSortParameter send a sort value and turns on
     * the decoration's halfSpacing.
     */
    private boolean sortOrderEnabled;
    public boolean fromHero;
    /**
     * Last visible adapter position, written by the scroll listener just before it compares it
     * with tabPosition.
     */
    private int scrollPosition;
    private GridLayoutManager layoutManager;
    /**
     * True from the moment loadMoreData starts a request until FeedCallback clears it or a cancel
     * path resets it; while set, loadMoreData and the scroll listener do nothing.
     */
    private boolean loading;
    /**
     * Holds mGetNextPage from the latest page; past page 0, loadMoreData only fetches while this
     * is true.
     */
    private boolean reachedEnd;
    /** Set when the feed must be fetched again from the start on the next resume */
    boolean refreshPending;
    /**
     * Number of pages received so far, counted from 0; page n requests items n*20+1 to (n+1)*20.
     */
    private int currentPage;
    int pageCounter;
    private int tabPosition;
    /**
     * Selected tab index, saved and restored under the mCurrentTabPosition key.
     */
    private int sortOrder;
    /**
     * Starts at 1 and then holds the entry count of the last received page, not of the whole feed.
     */
    private int totalCount;
    /**
     * mLastGuid of the last received page, passed with the next request; null when paging
     * restarts.
     */
    private String contextId;
    /**
     * Carousel captured in onStart; loadMoreData reads its feed id and both callbacks compare
     * against it.
     */
    private CarouselData carousel;
    private RecyclerView recyclerView;
    /**
     * Created in onStart; updateSpanCount rewrites its extraCount, so it must exist before that
     * runs.
     */
    private ItemSpacingDecoration itemDecoration;
    private ViewAllAdapter adapter;
    public TabLayout tabs;
    /**
     * Latest started request, kept so it can be cancelled when the view is recreated or a refresh
     * is pending.
     */
    private FeedRequestTask feedRequest;
    public static final Launcher LAUNCHER;

    static {
        LAUNCHER = new Launcher((byte) 0);
        TAG = "ViewAllFragment";
        VIEW_ALL_TITLE_IDS = new int[]{
                                          2131952367, 2131952368, 2131952366
                                      };
        SORT_ORDERS = new AnalyticsEvent[] {
            AnalyticsEvent.VIEWALL_JUST_ADDED,
            AnalyticsEvent.VIEWALL_RELEASE_YEAR, AnalyticsEvent.VIEWALL_ATOZ
        };
    }

    public ViewAllFragment() {
        // totalCount starts at 1, the same value the adapter observer restores when paging
        // restarts.
        this.totalCount = 1;
        final Bundle arguments = this.getArguments();
        this.fromHero = (arguments != null && arguments.getBoolean("isFromHero"));
    }

    /**
     * These static accessors let the helper classes, which are separate top-level classes, read
     * and write this fragment's private fields.
     */
    public static final void setScrollPosition(final ViewAllFragment viewAllFragment, final int scrollPosition) {
        viewAllFragment.scrollPosition = scrollPosition;
    }

    public static final GridLayoutManager getLayoutManager(final ViewAllFragment viewAllFragment) {
        return viewAllFragment.layoutManager;
    }

    public static final boolean isLoading(final ViewAllFragment viewAllFragment) {
        return viewAllFragment.loading;
    }

    public static final String getLogTag() {
        return ViewAllFragment.TAG;
    }

    public static final boolean isReachedEnd(final ViewAllFragment viewAllFragment) {
        return viewAllFragment.reachedEnd;
    }

    public static final ViewAllAdapter getAdapter(final ViewAllFragment viewAllFragment) {
        return viewAllFragment.adapter;
    }

    public static final void setTotalCount(final ViewAllFragment viewAllFragment, final int totalCount) {
        viewAllFragment.totalCount = totalCount;
    }

    public static final void setContextId(final ViewAllFragment viewAllFragment, final String contextId) {
        viewAllFragment.contextId = contextId;
    }

    public static final void setReachedEnd(final ViewAllFragment viewAllFragment, final boolean reachedEnd) {
        viewAllFragment.reachedEnd = reachedEnd;
    }

    public static final int getScrollPosition(final ViewAllFragment viewAllFragment) {
        return viewAllFragment.scrollPosition;
    }

    public static final int getTabPosition(final ViewAllFragment viewAllFragment) {
        return viewAllFragment.tabPosition;
    }

    public static final TabLayout getTabs(final ViewAllFragment viewAllFragment) {
        return viewAllFragment.tabs;
    }

    public static final void clearLoading(final ViewAllFragment viewAllFragment) {
        viewAllFragment.loading = false;
    }

    public static final int getTotalCount(final ViewAllFragment viewAllFragment) {
        return viewAllFragment.totalCount;
    }

    public static final int getCurrentPage(final ViewAllFragment viewAllFragment) {
        return viewAllFragment.currentPage;
    }

    public static final void setSortOrder(final ViewAllFragment viewAllFragment, final int sortOrder) {
        viewAllFragment.sortOrder = sortOrder;
    }

    public static final void launch(final CarouselData carousel, final boolean fromHero) {
        Launcher.launch(carousel, fromHero);
    }

    public static final CarouselData carouselOf(final ViewAllFragment viewAllFragment) {
        return viewAllFragment.carousel;
    }

    public static final void setCurrentPage(final ViewAllFragment viewAllFragment, final int currentPage) {
        viewAllFragment.currentPage = currentPage;
    }

    public static final void setTabPosition(final ViewAllFragment viewAllFragment, final int tabPosition) {
        viewAllFragment.tabPosition = tabPosition;
    }

    /**
     * Selects the tab at sortOrder through its parent TabLayout; a missing tab is only logged,
     * while a tab with no parent throws IllegalArgumentException.
     */
    public static void selectCurrentTab(final ViewAllFragment viewAllFragment) {
        TabLayout.Tab tab;
        if (viewAllFragment.tabs != null) {
            tab = viewAllFragment.tabs.getTabAt(viewAllFragment.sortOrder);
        }
        else {
            tab = null;
        }
        if (tab != null) {
            final TabLayout parent = tab.parent;
            if (parent != null) {
                parent.selectTab(tab, true);
                return;
            }
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        else {
            Log.w(ViewAllFragment.TAG, "Current tab is null - possibly screen abandoned?");
        }
    }

    /**
     * Counts feed rows as adapter rows minus non-feed rows: 3 when sort order is enabled, 2
     * otherwise; e.g. 23 rows with sorting gives 20. Returns 0 with no adapter.
     */
    public static final int getLoadedItemCount(final ViewAllFragment viewAllFragment) {
        final boolean sortOrderEnabled = viewAllFragment.sortOrderEnabled;
        int itemCount = 0;
        final ViewAllAdapter adapter = viewAllFragment.adapter;
        if (adapter != null) {
            final int sortedRows = 3;
            int nonFeedRows;
            if (sortOrderEnabled) {
                nonFeedRows = sortedRows;
            }
            else {
                nonFeedRows = 2;
            }
            itemCount = adapter.getItemCount() - nonFeedRows;
        }
        return itemCount;
    }

    /**
     * Shows or hides the indicator view inside the tab's custom view. It uses View.VISIBLE (0) or
     * View.INVISIBLE (4), so a hidden indicator still keeps its space. A missing tab or custom
     * view is only logged.
     */
    public static final void setTabIndicatorVisible(final TabLayout viewAllTabs, final int position, final boolean visible) {
        TabLayout.Tab tab;
        if (viewAllTabs != null) {
            tab = viewAllTabs.getTabAt(position);
        }
        else {
            tab = null;
        }
        if (tab == null) {
            Log.e(ViewAllFragment.TAG, new StringBuilder().insert(0, "Error getting tab at position ").append(position).toString());
        }
        else {
            final View customView = tab.getCustomView();
            if (customView == null) {
                Log.e(ViewAllFragment.TAG, new StringBuilder().insert(0, "Error getting custom view from tab at position ").append(position).toString());
            }
            else {
                customView.findViewById(R.id.asset_details_tab_indicator).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Restores sortOrder from the saved bundle, defaulting to the first tab, and inflates the
     * layout at most once.
     */
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        final Bundle arguments = this.getArguments();
        this.fromHero = (arguments != null && arguments.getBoolean("isFromHero"));
        int sortOrder;
        if (bundle != null) {
            sortOrder = bundle.getInt("mCurrentTabPosition");
        }
        else {
            sortOrder = 0;
        }
        this.sortOrder = sortOrder;
        // A request still flagged as loading is cancelled and started again; loading is cleared
        // first because loadMoreData ignores calls while it is set.
        if (this.loading) {
            if (this.feedRequest != null) {
                this.feedRequest.cancel(true);
            }
            this.loading = false;
            this.loadMoreData();
        }
        // rootView persists from an earlier call, so inflation and the list lookup happen only
        // while it is still null.
        if (this.rootView == null) {
            super.inflateView(layoutInflater, viewGroup, R.layout.fragment_view_all);
            this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.view_all_list);
        }
        return this.rootView;
    }

    /**
     * Returns a title only off phones: the carousel name when details are absent or carry no promo
     * image, no icon image and no non-blank description. A true param_istabbed argument returns
     * null before any of this.
     */
    @Override
    public final String getToolbarTitle() {
        final String noTitle = null;
        if (this.getArguments() != null) {
            final Bundle arguments = this.getArguments();
            if (arguments == null || arguments.getBoolean("param_istabbed")) {
                return noTitle;
            }
        }
        if (!TVEApplication.getInstance().getCurrentContext().getResources().getBoolean(R.bool.isPhone)) {
            final CarouselData currentCarousel = this.getCarouselData();
            if (currentCarousel != null) {
                final CarouselData.Details details = currentCarousel.getDetails();
                if (details != null) {
                    final CharSequence mPromoPackshotImagePath = details.mPromoPackshotImagePath;
                    if (mPromoPackshotImagePath != null && mPromoPackshotImagePath.length() != 0) {
                        return noTitle;
                    }
                    final CharSequence mIconImagePath = details.mIconImagePath;
                    if (mIconImagePath != null && mIconImagePath.length() != 0) {
                        return noTitle;
                    }
                    final String mDescription = details.mDescription;
                    String description;
                    if (mDescription != null) {
                        // Strip leading and trailing characters up to and including the space
                        final CharSequence sequence = mDescription;
                        int end = sequence.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        while (start <= end) {
                            final boolean blank = sequence.charAt(!startFound ? start : end) <= ' ';
                            if (!startFound) {
                                if (!blank) {
                                    startFound = true;
                                }
                                else {
                                    start++;
                                }
                                continue;
                            }
                            if (!blank) {
                                break;
                            }
                            end--;
                        }
                        // A description of only blanks trims to an empty string and so does not
                        // block the name, e.g. three spaces give length 0.
                        description = sequence.subSequence(start, end + 1).toString();
                    }
                    else {
                        description = null;
                    }
                    if (description != null && description.length() != 0) {
                        return noTitle;
                    }
                }
                return this.getCarouselData().getName();
            }
        }
        return noTitle;
    }

    /**
     * Stops network state callbacks while paused; onResume adds the subscription back, and both
     * hold the StateFuture monitor while changing its subscriber list.
     */
    @Override
    public final void onPause() {
        super.onPause();
        final StateFuture monitor = StateFuture.instance;
        synchronized (monitor) {
            monitor.subscribers.remove(this);
        }
    }

    /**
     * Re-subscribes, reapplies the span count and, when refreshPending is set, clears it, cancels
     * any request in flight and resets the adapter.
     */
    @Override
    public final void onResume() {
        final StateFuture monitor = StateFuture.instance;
        synchronized (monitor) {
            monitor.subscribers.add(this);
        }
        super.onResume();
        this.updateSpanCount();
        if (this.refreshPending) {
            this.refreshPending = false;
            final FeedRequestTask feedRequest = this.feedRequest;
            if (feedRequest != null) {
                if (feedRequest != null) {
                    feedRequest.cancel(true);
                }
                this.feedRequest = null;
                // loading is cleared only when a request existed; clearing it lets the next
                // loadMoreData start a fresh request.
                this.loading = false;
            }
            final ViewAllAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.reset();
            }
        }
    }

    /**
     * Applies the current ChannelLayout span count to the grid and to the decoration's extraCount.
     * extraCount sets how many positions after the headers get no top spacing. Nothing happens
     * when the count is unchanged. Expects onStart to have created itemDecoration.
     */
    private final void updateSpanCount() {
        final int spanCount = ChannelLayout.spanCount();
        final RecyclerView recyclerView = this.recyclerView;
        RecyclerView.LayoutManager currentLayoutManager;
        if (recyclerView != null) {
            currentLayoutManager = recyclerView.getLayoutManager();
        }
        else {
            currentLayoutManager = null;
        }
        final GridLayoutManager layoutManager = (GridLayoutManager) currentLayoutManager;
        // An unchanged count returns early, e.g. 4 spans on a grid already at 4; without a layout
        // manager the decoration still takes the new count.
        if (layoutManager != null && spanCount == layoutManager.getSpanCount()) {
            return;
        }
        this.itemDecoration.extraCount = spanCount;
        if (layoutManager != null) {
            layoutManager.setSpanCount(spanCount);
        }
    }

    /**
     * Saves sortOrder under the key onCreateView reads back.
     */
    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("mCurrentTabPosition", this.sortOrder);
    }

    /**
     * Reads the carousel and sortOrderEnabled on every start, but wires the list and requests the
     * first page only while adapter is still null.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (this.getCarouselData() != null) {
            final CarouselData currentCarousel = this.getCarouselData();
            if (currentCarousel.getDetails() != null) {
                this.sortOrderEnabled = this.getCarouselData().getDetails().mIsSortOrderEnabled;
            }
        }
        final ViewAllAdapter adapter = new ViewAllAdapter(this.getCarouselData(), this, this.sortOrderEnabled);
        // carousel must be set before loadMoreData, which returns early when it is null.
        this.carousel = this.getCarouselData();
        if (this.adapter == null) {
            final RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(new ViewAllFragment$ScrollListener(this));
            }
            // The adapter is stored before the decoration reads hasTabs from it and before the
            // span lookup can ask it for view types.
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new ViewAllFragment$AdapterDataObserver(this));
            // The grid starts at ChannelLayout's span count; later changes go through
            // updateSpanCount.
            final int spanCount = ChannelLayout.spanCount();
            (this.layoutManager = new GridLayoutManager((Context) TVEApplication.getInstance(), spanCount)).setSpanSizeLookup(new ViewAllFragment$SpanSizeLookup(this));
            final RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setLayoutManager(this.layoutManager);
            }
            int headerCount;
            final ViewAllAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                // Header rows before the first feed item: 2 when the adapter has tabs, 1
                // otherwise; with 1 header and 3 spans, top spacing starts at position 4.
                headerCount = !currentAdapter.hasTabs ? 1 : 2;
            }
            else {
                headerCount = 0;
            }
            final int extraCount = ChannelLayout.spanCount();
            final ItemSpacingDecoration itemDecoration = new ItemSpacingDecoration(headerCount, extraCount, this.sortOrderEnabled);
            this.itemDecoration = itemDecoration;
            final RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 != null) {
                recyclerView3.addItemDecoration(itemDecoration);
            }
            final RecyclerView recyclerView4 = this.recyclerView;
            if (recyclerView4 != null) {
                recyclerView4.setAdapter(this.adapter);
            }
            // Requests the first page once the adapter and layout exist to receive it.
            this.loadMoreData();
        }
    }

    /**
     * Maps sortOrder 0, 1 and 2 to request values 5, 2 and 1; any other index, or sorting
     * disabled, gives 0.
     */
    private final int getSortParameter() {
        final String logTag = ViewAllFragment.getLogTag();
        final StringBuilder sb = new StringBuilder();
        sb.append("sortOrder ");
        sb.append(this.sortOrder);
        Log.d(logTag, sb.toString());
        if (!this.sortOrderEnabled) {
            return 0;
        }
        switch (this.sortOrder) {
            case 0: {
                return 5;
            }
            case 1: {
                return 2;
            }
            case 2: {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * Starts a FeedRequestTask for the next 20-item window unless a request is running, there is
     * no carousel or feed id, or a page past the first has been received while reachedEnd is
     * false.
     */
    public final void loadMoreData() {
        if (this.loading) {
            Log.v(ViewAllFragment.TAG, "Ignoring repeat request to load more data");
            return;
        }
        final CarouselData carousel = this.carousel;
        if (carousel == null) {
            return;
        }
        final String feedId = carousel.getFeedId();
        if (feedId == null) {
            return;
        }
        // The log shows ceil(totalCount / 20), e.g. 20 gives 1 and 21 gives 2.
        if (this.currentPage != 0 && !this.reachedEnd) {
            final String logTag = ViewAllFragment.getLogTag();
            final StringBuilder sb = new StringBuilder();
            sb.append("No more data needed - got page ");
            sb.append(this.currentPage);
            sb.append(" of ");
            sb.append((int)Math.ceil(this.totalCount / 20.0f));
            Log.v(logTag, sb.toString());
            return;
        }
        final AnalyticsEvent pageRequestEvent = AnalyticsEvent.VIEWALL_PAGE_REQUEST;
        final CarouselData pageCarousel = this.carousel;
        String pageCarouselContext;
        if (pageCarousel != null) {
            pageCarouselContext = pageCarousel.getCarouselContext();
        }
        else {
            pageCarouselContext = null;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("pageIndex=");
        sb.append(this.currentPage);
        Analytics.logSourceEvent(pageRequestEvent, pageCarouselContext, sb.toString());
        // loading is set before the task starts, so repeated calls are ignored until a callback
        // clears it.
        this.loading = true;
        final int page = this.currentPage;
        // Window bounds are 1-based and inclusive: page 0 asks for 1 to 20, page 2 for 41 to 60.
        final int firstItem = page * 20 + 1;
        final int lastItem = (page + 1) * 20;
        final String logTag = ViewAllFragment.getLogTag();
        final StringBuilder message = new StringBuilder();
        message.append("Loading more data from ");
        message.append(firstItem);
        message.append(" to ");
        message.append(lastItem);
        Log.v(logTag, message.toString());
        final CarouselData requestCarousel = this.carousel;
        String carouselContext;
        if (requestCarousel != null) {
            carouselContext = requestCarousel.getCarouselContext();
        }
        else {
            carouselContext = null;
        }
        final int sortParameter = this.getSortParameter();
        final String contextId = this.contextId;
        final CarouselData flagCarousel = this.carousel;
        final boolean feedFlag = flagCarousel != null && flagCarousel.getFeedFlag();
        // The callback keeps this feedId so responses arriving after the carousel's feed changes
        // are dropped.
        final FeedRequestTask.Callback callback = new FeedCallback(feedId);
        (this.feedRequest = new FeedRequestTask(feedId, carouselContext, firstItem, lastItem, sortParameter, false, contextId, feedFlag, callback)).start(TaskQueue.Kind.FEED);
        final ViewAllAdapter adapter = this.adapter;
        if (adapter != null) {
            // dataLoaded is cleared once a request is running; FeedCallback sets it again after a
            // page of 20 or fewer entries.
            adapter.dataLoaded = false;
        }
    }

    /**
     * Defers updateSpanCount with View.post so it runs on the UI thread after this callback
     * returns.
     */
    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        final View view = this.getView();
        if (view != null) {
            view.post(() -> this.updateSpanCount());
        }
    }

    /**
     * Ignores DISCONNECTED; on any other state, calls loadMoreData only when no request is running
     * and the adapter's loadFailed is set.
     */
    @Override
    public final void onStateChanged(final String state) {
        if ("DISCONNECTED".equals(state)) {
            return;
        }
        final String logTag = ViewAllFragment.getLogTag();
        final StringBuilder sb = new StringBuilder();
        sb.append("Network Status ");
        sb.append(state);
        sb.append(", loading flag ");
        sb.append(this.loading);
        sb.append(", adapter reload ");
        Boolean box = null;
        final ViewAllAdapter adapter = this.adapter;
        if (adapter != null) {
            box = Boolean.valueOf(adapter.loadFailed);
        }
        sb.append((Object)box);
        Log.d(logTag, sb.toString());
        if (!this.loading) {
            final ViewAllAdapter currentAdapter = this.adapter;
            if (currentAdapter != null && currentAdapter.loadFailed) {
                this.loadMoreData();
            }
        }
    }

    /**
     * Opens the View All screen for a carousel unless the activity returned by
     * TVEApplication.dispatch reports it is paused; the carousel context and isFromHero flag go
     * into the fragment arguments, and the carousel title is passed to FragmentNavigator.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public static void launch(final CarouselData carousel, final boolean fromHero) {
            try {
                if (((BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                        -1991544025, 1991544027,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815))
                        .isPaused()) {
                    Log.e(ViewAllFragment.getLogTag(),
                            "current activity is paused, not showing View All screen, returning");
                    return;
                }
                final Fragment fragment = new ViewAllFragment();
                final Bundle bundle = new Bundle();
                bundle.putString("carousel_context", carousel.getCarouselContext());
                bundle.putBoolean("isFromHero", fromHero);
                fragment.setArguments(bundle);
                EventReporter.reportScreen(AnalyticsEvent.VIEWALL, carousel.getCarouselContext());
                FragmentNavigator.show((NavigableFragment) fragment, true, carousel.getTitle());
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public Launcher(final byte b) {
            this();
        }

        /**
         * Throws the given Throwable unchanged: the cast to T is unchecked and T is inferred as an
         * unchecked type at the call site, so checked exceptions from the reflective calls pass
         * through without wrapping; the return type only lets callers write throw.
         */
        private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Handles results for one feed id; each method first drops the response when the fragment's
     * carousel now has a different feed id, including when the carousel is gone.
     */
    final class FeedCallback implements FeedRequestTask.Callback
    {
        private ViewAllFragment fragment;
        private final String feedId;

        public FeedCallback( String feedId) {
            this.fragment = ViewAllFragment.this;
            this.feedId = feedId;
        }

        @Override
        public final void onSuccess(final DiscoveryFeed feed) {
            final CarouselData carousel = ViewAllFragment.carouselOf(this.fragment);
            String carouselFeedId;
            if (carousel != null) {
                carouselFeedId = carousel.getFeedId();
            }
            else {
                carouselFeedId = null;
            }
            if (!Objects.equals(carouselFeedId, this.feedId)) {
                return;
            }
            Log.v(ViewAllFragment.getLogTag(), "onDiscoveryFeedResponse()");
            ViewAllFragment.clearLoading(this.fragment);
            // totalCount becomes this page's entry count, which the 20-entry check below relies
            // on.
            ViewAllFragment.setTotalCount(this.fragment, feed.mEntries.length);
            ViewAllFragment.setContextId(this.fragment, feed.mLastGuid);
            final ViewAllAdapter adapter = ViewAllFragment.getAdapter(this.fragment);
            if (adapter != null) {
                final DiscoveryFeedItem[] mEntries = feed.mEntries;
                final Object[] entries = Arrays.copyOf(mEntries, mEntries.length);
                // Entries are appended after the existing items; the range update starts past them
                // and the header rows and covers one row more than the new entries, e.g. 20 items
                // with tabs and 20 new entries give start 22, count 21.
                final List list = entries.length > 0 ? Arrays.asList(entries) : Collections.emptyList();
                final int size = adapter.items.size();
                final int headerCount = !adapter.hasTabs ? 1 : 2;
                adapter.items.addAll((Collection)list);
                adapter.loadFailed = false;
                adapter.notifyItemRangeChanged(size + headerCount, list.size() + 1);
                Log.d(ViewAllAdapter.TAG, new StringBuilder().insert(0, "addItems: mFeedItems.size()=").append(adapter.items.size()).toString());
            }
            // reachedEnd takes mGetNextPage before the page advances, so the next loadMoreData
            // asks for the following window only if the feed reports one.
            ViewAllFragment.setReachedEnd(this.fragment, feed.mGetNextPage);
            ViewAllFragment.setCurrentPage(this.fragment, ViewAllFragment.getCurrentPage(this.fragment) + 1);
            final String logTag = ViewAllFragment.getLogTag();
            final StringBuilder sb = new StringBuilder();
            sb.append("Got page ");
            sb.append(ViewAllFragment.getCurrentPage(this.fragment));
            sb.append(" ( in total we've ");
            sb.append(ViewAllFragment.getLoadedItemCount(this.fragment));
            sb.append(" items)");
            Log.v(logTag, sb.toString());
            // A page of 20 or fewer entries marks the adapter as loaded and refreshes its last
            // row.
            if (ViewAllFragment.getTotalCount(this.fragment) <= 20) {
                final ViewAllAdapter lastAdapter = ViewAllFragment.getAdapter(this.fragment);
                if (lastAdapter != null) {
                    lastAdapter.dataLoaded = true;
                    lastAdapter.loadFailed = false;
                    lastAdapter.notifyItemChanged(lastAdapter.getItemCount() - 1);
                }
            }
            // An empty page with mGetNextPage set adds no rows to scroll through, so the next page
            // is requested right away.
            if (ViewAllFragment.getTotalCount(this.fragment) == 0 && ViewAllFragment.isReachedEnd(this.fragment)) {
                final String tag = ViewAllFragment.getLogTag();
                final StringBuilder message = new StringBuilder();
                message.append("onDiscoveryFeedResponse: 0 items for page ");
                message.append(ViewAllFragment.getCurrentPage(this.fragment));
                message.append(" : we'll continue");
                Log.d(tag, message.toString());
                this.fragment.loadMoreData();
            }
        }

        @Override
        public final void onError(final ConnectivityProvider error) {
            // Same feed id check as onSuccess, so errors for a replaced carousel are ignored.
            final CarouselData carousel = ViewAllFragment.carouselOf(this.fragment);
            String carouselFeedId;
            if (carousel != null) {
                carouselFeedId = carousel.getFeedId();
            }
            else {
                carouselFeedId = null;
            }
            if (!Objects.equals(carouselFeedId, this.feedId)) {
                return;
            }
            // currentPage is not advanced, so the retry from onStateChanged asks for the
            // same page again.
            ViewAllFragment.clearLoading(this.fragment);
            final String logTag = ViewAllFragment.getLogTag();
            final StringBuilder sb = new StringBuilder();
            sb.append("Failed to load data - stopping any further page requests: ");
            sb.append(error);
            Log.v(logTag, sb.toString());
            final ViewAllAdapter adapter = ViewAllFragment.getAdapter(this.fragment);
            if (adapter != null) {
                // reloadNeeded lets onStateChanged retry, and the stored error plus the
                // last-row refresh let the adapter show the failure.
                adapter.loadFailed = true;
                adapter.mErrorInfo = error;
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
                Log.d(ViewAllAdapter.TAG, "notifyItemChanged(getItemCount() - 1)");
            }
        }
    }

    /**
     * Gives each grid item half the side spacing on the left and, past the header rows and the
     * first extraCount items, the top spacing; right and bottom offsets are left unset.
     */
    static final class ItemSpacingDecoration extends RecyclerView.ItemDecoration
    {
        private final int sideSpacing;
        private final int topSpacing;
        private final int headerCount;
        int extraCount;
        private final boolean halfSpacing;

        public ItemSpacingDecoration(final int headerCount, int extraCount, final boolean halfSpacing) {
            this.headerCount = headerCount;
            this.extraCount = extraCount;
            this.halfSpacing = halfSpacing;
            // Both spacings are fetched once through TVEApplication.dispatch and stay fixed; only
            // extraCount changes later.
            this.topSpacing = (int)TVEApplication.dispatch(new Object[] {
                                                             (int)2131166182
                                                         }, -1689409841, 1689409842, 2131166182);
            this.sideSpacing = (int)TVEApplication.dispatch(new Object[] {
                                                              (int)2131166213
                                                          }, -1689409841, 1689409842, 2131166213);
        }

        @Override
        public final void getItemOffsets( final Rect rect, final View view,  RecyclerView recyclerView,  RecyclerView.State state) {
            rect.left = this.sideSpacing / 2;
            // With halfSpacing, the item at adapter position 1 gets no left offset.
            if (this.halfSpacing && recyclerView.getChildAdapterPosition(view) == 1) {
                rect.left = 0;
            }
            // Top spacing starts where the adapter position reaches headerCount + extraCount. With 1 header and 4 spans, that is from 5 on.
            if (recyclerView.getChildAdapterPosition(view) >= this.headerCount + this.extraCount) {
                rect.top = this.topSpacing;
            }
        }
    }
}
