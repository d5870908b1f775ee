package com.bt.tve.otg.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.MainActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.navigation.actions.ChannelNavigator;
import com.bt.tve.otg.util.GsonParser;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import model.ContentItem;
import o.AssetLauncher;
import o.Channel;
import o.ChannelListLoader;
import o.ErrorView;
import o.DiscoveryFeedItem;
import o.HTTPTask;
import o.OnNowEntry;
import o.SearchState;
import o.SearchType;
import o.SearchViewModel;
import o.TrackerEvent;
import o.TvChannel;
import o.VodPlayable;
import search.FilterTabSelectedListener;
import search.SearchResultsProviderCallback;
import search.SearchResultsScrollListener;

/**
 * Search results for the query typed or spoken in MainActivity's toolbar, one tab per kind:
 * on demand, channels and programmes on now. MainActivity runs the query once the search view
 * first takes focus, and again on each submit. SearchViewModel runs the searches; scrolling to
 * the end of a page asks it for the next one.
 */
public class SearchFragment extends Fragment {
    static final String TAG = "SearchFragment";
    /** The tabs in order, and what each searches for */
    static final int[] TAB_TITLES = {R.string.search_on_demand, R.string.search_channels, R.string.search_on_now};
    static final SearchType[] TAB_TYPES = {SearchType.SEARCH_ON_DEMAND, SearchType.SEARCH_CHANNEL, SearchType.SEARCH_ON_NOW};

    /** The query of the results shown, or to run */
    public String query;
    /** Set by MainActivity once the search view's first focus has been handled */
    public boolean focusHandled;
    /** A query waits for the search view's first focus */
    public boolean queryPending = true;
    public int tabIndex;
    /** The filter list of a layout that offers one beside the tabs (this one does not) */
    public Spinner filterSpinner;
    public TabLayout tabLayout;
    public boolean tabLayoutShown;
    public View emptyView;
    /** Why the search failed, with its retry (SearchResultsProviderCallback) */
    public ErrorView errorView;
    /** Retries what failed from the list's last visible row */
    public final ResultsHandler resultsHandler = new ResultsHandler();
    public ResultsAdapter resultsAdapter;
    private RecyclerView resultsView;
    public ResultsLayoutManager layoutManager;
    SearchViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        tabLayout = view.findViewById(R.id.search_tabs);
        emptyView = view.findViewById(R.id.search_empty);
        errorView = view.findViewById(R.id.search_error);
        resultsView = view.findViewById(R.id.search_results);
        layoutManager = new ResultsLayoutManager(inflater.getContext());
        resultsView.setLayoutManager(layoutManager);
        viewModel().getState().observe(getViewLifecycleOwner(), this::onState);
        resultsView.addOnScrollListener(new SearchResultsScrollListener(this));
        createResultsAdapter();
        bindTabs(tabLayout);
        tabLayoutShown = true;
        return view;
    }

    /** The list scrolled (SearchResultsScrollListener): near its end the next page is asked for */
    public void setFilterResults(int lastVisibleItem) {
        viewModel.loadMore(false, lastVisibleItem);
    }

    /** The results list's layout manager, which the list's listeners ask for its last row shown */
    public static final class ResultsLayoutManager extends LinearLayoutManager {
        ResultsLayoutManager(Context context) {
            super(context);
        }

        /** The position of the last row shown, RecyclerView.NO_POSITION if none */
        public int MediaBrowserCompatCustomActionResultReceiver() {
            return findLastVisibleItemPosition();
        }
    }

    /** The retry of a failed search: a failed later page loads again, a failed search runs again */
    public final class ResultsHandler {
        public void update(int lastVisibleItem) {
            viewModel().retryOrLoadMore(lastVisibleItem);
            if (viewModel.getState().getValue() instanceof SearchState.Retry) {
                runSearch(query);
            }
        }
    }

    public static void selectTab(TabLayout tabs, int index, boolean select) {
        TabLayout.Tab tab = tabs.getTabAt(index);
        if (tab != null && select) {
            tab.select();
        }
    }

    /** Gives the tab bar its tabs, once, and searches again whenever another tab is picked */
    public void bindTabs(TabLayout tabs) {
        if (tabs.getTabCount() == 0) {
            for (int title : TAB_TITLES) {
                tabs.addTab(tabs.newTab().setText(title), false);
            }
            tabs.addOnTabSelectedListener(new FilterTabSelectedListener(this));
        }
        selectTab(tabs, tabIndex, true);
    }

    public int getSelectedFilterIndex() {
        return tabIndex;
    }

    /** Another tab was picked (FilterTabSelectedListener): it searches for the query */
    public void setSelectedFilterIndex(int index) {
        tabIndex = index;
        runSearch(query);
    }

    /** The results of the tab left go before the next tab's search */
    public void resetSearch() {
        clearResults();
    }

    public void createResultsAdapter() {
        resultsAdapter = new ResultsAdapter(this);
        if (resultsView != null) {
            resultsView.setAdapter(resultsAdapter);
        }
    }

    /** Searches the current tab for the query; a blank query only clears the results */
    public void runSearch(String text) {
        query = text;
        clearResults();
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return;
        }
        viewModel().search(text.trim(), TAB_TYPES[tabIndex]);
        // the same search, whose answer the view model holds, runs no request: its answer shows again
        if (viewModel.getState().getValue() != SearchState.Loading.INSTANCE) {
            onState(viewModel.getState().getValue());
        }
    }

    SearchViewModel viewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        }
        return viewModel;
    }

    public void clearResults() {
        if (resultsAdapter != null) {
            resultsAdapter.titles.clear();
            resultsAdapter.items.clear();
            resultsAdapter.notifyDataSetChanged();
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
        }
    }

    public void refreshList() {
        if (resultsAdapter != null) {
            resultsAdapter.notifyDataSetChanged();
        }
    }

    /** Shows the results of the toolbar's query again, for the tab now chosen: a field cleared with its X shows none */
    public void restoreState() {
        if (getActivity() instanceof MainActivity) {
            query = ((MainActivity) getActivity()).getSearchQuery();
        }
        runSearch(query);
    }

    /** The empty view names the tab searched */
    public void updateHint() {
        if (emptyView instanceof TextView && isAdded()) {
            ((TextView) emptyView).setText(getString(R.string.search_no_results, getString(TAB_TITLES[tabIndex])));
        }
    }

    public void showKeyboard() {
        View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Opens an on-demand result's details page as a tap on a packshot of the feeds does: the search
     * closes, and the page opens over the home.
     */
    void openResult(VodPlayable item) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).optionsMenu.findItem(R.id.action_search).collapseActionView();
        }
        AssetLauncher.show(GsonParser.fromJson(GsonParser.toJson(item), DiscoveryFeedItem.class), TAG, HTTPTask.SEARCH);
    }

    /**
     * Plays a channel result's channel as a channel tile does (ChannelNavigator), or an On now result's, found by
     * its number among all channels as a live channel's link finds its channel (LinkParser)
     */
    static void playChannel(Object item) {
        if (item instanceof Channel) {
            ChannelNavigator.openChannel((Channel) item, TAG);
            return;
        }
        int number = ((OnNowEntry) item).channelNumber;
        new ChannelListLoader(null, false, (channels, error) -> {
            for (TvChannel channel : channels == null ? new TvChannel[0] : channels) {
                if (channel.channelNumber == number) {
                    AssetLauncher.withTvChannel(channel, TAG, HTTPTask.LIVE);
                }
            }
        }).setExecutor(TrackerEvent.ExecutorType.EPG);
    }

    /** Shows the rows of the results, nothing found, or why the search failed */
    void onState(SearchState<? extends List<Object>> state) {
        if (resultsAdapter == null) {
            return;
        }
        if (state instanceof SearchState.Results) {
            resultsAdapter.titles.clear();
            resultsAdapter.items.clear();
            for (Object item : ((SearchState.Results<? extends List<Object>>) state).getData()) {
                if (item instanceof ContentItem) {
                    resultsAdapter.titles.add(((ContentItem) item).getTitle());
                    resultsAdapter.items.add(item);
                } else if (item instanceof OnNowEntry) {
                    resultsAdapter.titles.add(((OnNowEntry) item).title);
                    resultsAdapter.items.add(item);
                }
            }
            resultsAdapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
        } else if (state instanceof SearchState.Cleared || state instanceof SearchState.Failed) {
            resultsAdapter.titles.clear();
            resultsAdapter.items.clear();
            resultsAdapter.notifyDataSetChanged();
            updateHint();
            if (state instanceof SearchState.Failed) {
                errorView.setErrorResponse(((SearchState.Failed) state).getError(), new SearchResultsProviderCallback(this));
                errorView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /** One row per result, showing its title; a tap on an on-demand one opens it, on a channel or programme on now plays the channel */
    static final class ResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> titles = new ArrayList<>();
        final List<Object> items = new ArrayList<>();
        private final SearchFragment fragment;

        ResultsAdapter(SearchFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(titles.get(position));
            Object item = items.get(position);
            holder.itemView.setOnClickListener(item instanceof VodPlayable ? view -> fragment.openResult((VodPlayable) item) : view -> playChannel(item));
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    }
}
