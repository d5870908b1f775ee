/*
 * On run, clears focus from the search view's AudioAttributesImplApi26Parcelizer, then moves focus
 * to MediaBrowserCompatMediaItem when that is set.
 */
package app;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewFocusRunnable implements Runnable {
  private SearchView searchView;

  @Override
  public final void run() {
    SearchView view = this.searchView;
    view.AudioAttributesImplApi26Parcelizer.clearFocus();
    View focusTarget = view.MediaBrowserCompatMediaItem;
    if (focusTarget != null) {
      focusTarget.requestFocus();
    }

    // The keyboard is hidden even when there was no focus target.
    ViewHelper.hideKeyboard(view.AudioAttributesImplApi26Parcelizer, view.onCustomAction);
  }

  public SearchViewFocusRunnable(SearchView searchView) {
    this.searchView = searchView;
  }
}
