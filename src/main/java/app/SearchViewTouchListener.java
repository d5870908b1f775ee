/*
 * A touch listener for a SearchView. When the view's MediaDescriptionCompat field equals 48, it
 * posts a SearchViewRunnable for that view through its AudioAttributesImplApi26Parcelizer field.
 * It always returns false, so the touch is never consumed.
 */
package app;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewTouchListener implements View.OnTouchListener
{
    private SearchView searchView;
    
    public SearchViewTouchListener(final SearchView searchView) {
        this.searchView = searchView;
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final SearchView searchView = this.searchView;
        if (searchView.MediaDescriptionCompat == 48) {
            searchView.AudioAttributesImplApi26Parcelizer.post(new SearchViewRunnable(searchView));
        }
        return false;
    }
}
