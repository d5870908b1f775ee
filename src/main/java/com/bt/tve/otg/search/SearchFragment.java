package com.bt.tve.otg.search;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results for the query typed or spoken in MainActivity's toolbar, one tab per kind:
 * on demand, channels and programmes on now. MainActivity runs the query once the search view
 * first takes focus, and again on each submit.
 */
public class SearchFragment extends Fragment {
    static final String TAG = "SearchFragment";
    /** The results asked for at once */
    static final int PAGE_SIZE = 20;
    /** The tabs in order, and the lists of the search answer that each shows */
    static final int[] TAB_TITLES = {R.string.search_on_demand, R.string.search_channels, R.string.search_on_now};
    static final String[][] TAB_LISTS = {{"brands", "episodes"}, {"channels"}, {"programmes"}};

    /** The query of the results shown, or to run */
    public String query;
    /** Set by MainActivity once the search view's first focus has been handled */
    public boolean focusHandled;
    /** A query waits for the search view's first focus */
    public boolean queryPending = true;
    public int tabIndex;
    public TabLayout tabLayout;
    public boolean tabLayoutShown;
    public View emptyView;
    public ResultsAdapter resultsAdapter;
    private RecyclerView resultsView;
    SearchTask task;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        tabLayout = view.findViewById(R.id.search_tabs);
        emptyView = view.findViewById(R.id.search_empty);
        resultsView = view.findViewById(R.id.search_results);
        resultsView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        createResultsAdapter();
        bindTabs(tabLayout);
        tabLayoutShown = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        if (task != null) {
            task.cancel(false);
        }
        super.onDestroyView();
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
            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() != tabIndex) {
                        tabIndex = tab.getPosition();
                        runSearch(query);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
        selectTab(tabs, tabIndex, true);
    }

    public void createResultsAdapter() {
        resultsAdapter = new ResultsAdapter();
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
        if (task != null) {
            task.cancel(false);
        }
        task = new SearchTask(this, tabIndex, text.trim());
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void clearResults() {
        if (resultsAdapter != null) {
            resultsAdapter.titles.clear();
            resultsAdapter.notifyDataSetChanged();
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void refreshList() {
        if (resultsAdapter != null) {
            resultsAdapter.notifyDataSetChanged();
        }
    }

    /** Shows the results of the last query again, for the tab now chosen */
    public void restoreState() {
        if (!TextUtils.isEmpty(query)) {
            runSearch(query);
        }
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

    void onResults(String text, List<String> titles, String error) {
        if (resultsAdapter == null || !text.equals(query == null ? null : query.trim())) {
            return;
        }
        resultsAdapter.titles.clear();
        resultsAdapter.titles.addAll(titles);
        resultsAdapter.notifyDataSetChanged();
        updateHint();
        if (error != null && emptyView instanceof TextView) {
            ((TextView) emptyView).setText(error);
        }
        emptyView.setVisibility(titles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Titles of the answer's lists that the tab shows, in the answer's order */
    static List<String> titles(JsonObject answer, int tab) {
        List<String> titles = new ArrayList<>();
        for (String list : TAB_LISTS[tab]) {
            JsonArray items = answer.getAsJsonArray(list);
            if (items != null) {
                for (JsonElement item : items) {
                    JsonElement title = item.getAsJsonObject().get("title");
                    if (title != null && !title.isJsonNull()) {
                        titles.add(title.getAsString());
                    }
                }
            }
        }
        return titles;
    }

    /** Runs one search through the native core */
    static final class SearchTask extends AsyncTask<Void, Void, Object> {
        private final SearchFragment fragment;
        private final int tab;
        private final String text;

        SearchTask(SearchFragment fragment, int tab, String text) {
            this.fragment = fragment;
            this.tab = tab;
            this.text = text;
        }

        @Override
        protected Object doInBackground(Void... params) {
            StringBuilder out = new StringBuilder();
            int status;
            if (tab == 0) {
                status = Jni.bttv_search_vod(text, 0, PAGE_SIZE, false, null, out);
            } else if (tab == 1) {
                status = Jni.bttv_search_channel(text, out);
            } else {
                status = Jni.bttv_search_linear(text, 0, PAGE_SIZE, out);
            }
            try {
                JsonObject answer = JsonParser.parseString(out.toString()).getAsJsonObject();
                if (status != 0) {
                    JsonElement description = answer.get("description");
                    return description == null || description.isJsonNull()
                            ? "Search failed (" + status + ")" : description.getAsString();
                }
                return titles(answer, tab);
            } catch (RuntimeException e) {
                Log.w(TAG, "Unreadable search answer: " + e.getMessage());
                return "Search failed";
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onPostExecute(Object result) {
            if (result instanceof String) {
                fragment.onResults(text, new ArrayList<>(), (String) result);
            } else {
                fragment.onResults(text, (List<String>) result, null);
            }
        }
    }

    /** One row per result, showing its title */
    static final class ResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> titles = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(titles.get(position));
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    }
}
