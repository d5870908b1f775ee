package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;
import com.google.android.material.search.SearchView;

/**
 * One of the search view's own click listeners; the second form (write) calls the other of its
 * two search view methods.
 */
public final class SearchViewClickListener implements View.OnClickListener {
    private SearchView searchView;
    private final boolean write;

    @Override
    public final void onClick(View view) {
        SearchView searchView2 = this.searchView;
        ViewInstrumentation.onClick(view);
        if (this.write) {
            SearchView target = this.searchView;
            target.write();
            return;
        }
        // The click is reported to instrumentation first, so a null search view fails only after
        // reporting.
        searchView2.RemoteActionCompatParcelizer();
    }

    public SearchViewClickListener(SearchView searchView2) {
        this(searchView2, false);
    }

    public SearchViewClickListener( com.google.android.material.search.SearchView searchView, boolean write) {
        this.searchView = searchView;
        this.write = write;
    }
}
