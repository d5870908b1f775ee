/*
 * Runnable that focuses a view held by the SearchView and then calls ViewHelper.showSoftInput with
 * that view.
 */
package o;

import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.search.SearchView;

public final class SearchViewFocusTask implements Runnable {

  private final SearchView searchView;

  public SearchViewFocusTask(SearchView searchView) {
    this.searchView = searchView;
  }

  @Override
  public void run() {
    SearchView sv = searchView;
    // The focus event is sent only if requestFocus succeeds, and the call on the last line runs
    // either way.
    if (sv.AudioAttributesImplApi26Parcelizer.requestFocus()) {
      sv.AudioAttributesImplApi26Parcelizer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
    ViewHelper.showSoftInput(sv.AudioAttributesImplApi26Parcelizer, sv.onCustomAction);
  }
}
