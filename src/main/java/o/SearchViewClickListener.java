package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;
import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    private SearchView searchView;

    @Override
    public final void onClick(View view) {
        SearchView searchView2 = this.searchView;
        ViewInstrumentation.onClick(view);
        // The click is reported to instrumentation first, so a null search view fails only after
        // reporting.
        searchView2.RemoteActionCompatParcelizer();
    }

    public SearchViewClickListener(SearchView searchView2) {
        this.searchView = searchView2;
    }
}
