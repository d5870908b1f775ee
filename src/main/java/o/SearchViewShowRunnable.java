package o;

import com.google.android.material.search.SearchView;

/**
 * Runnable that, when the SearchView's RemoteActionCompatParcelizer flag is set, posts a
 * SearchViewDelayedAction for the same view to run 100 ms later.
 */
public final class SearchViewShowRunnable implements Runnable {
    private SearchView SearchView;

    public SearchViewShowRunnable(SearchView searchView) {
        this.SearchView = searchView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // If the flag is false, run does nothing and schedules nothing.
        if (this.SearchView.RemoteActionCompatParcelizer) {
            this.SearchView.AudioAttributesImplApi26Parcelizer.postDelayed(new SearchViewDelayedAction(this.SearchView), 100L);
        }
    }
}
