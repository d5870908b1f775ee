/*
 * Pads the SearchView's onAddQueueItem view whenever window insets are applied. The saved start
 * and end padding are mapped to left and right by that view's layout direction. The values of
 * AudioAttributesImplBaseParcelizer() and MediaBrowserCompatCustomActionResultReceiver() are added
 * to the left and right sides. The insets are returned as received.
 */
package o;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

public final class InsetsPaddingListener implements ViewHelper.InsetsListener {

  private SearchView searchView;

  public InsetsPaddingListener(SearchView searchView) {
    this.searchView = searchView;
  }

  /** {@inheritDoc} */
  @Override
  public WindowInsetsCompat onApplyWindowInsets(
      View view,
      WindowInsetsCompat windowInsetsCompat,
      ViewHelper.Padding padding) {
    boolean inRtl =
        ViewLayoutHelper.getLayoutDirection(searchView.onAddQueueItem)
            == ViewCompat.LAYOUT_DIRECTION_RTL;
    // In RTL the start side is on the right, so start 16 and end 8 give left 8 and right 16 before
    // the inset values are added.
    int paddingLeft = inRtl ? padding.end : padding.start;
    int paddingRight = inRtl ? padding.start : padding.end;
    searchView.onAddQueueItem.setPadding(
        paddingLeft + windowInsetsCompat.AudioAttributesImplBaseParcelizer(),
        padding.top,
        paddingRight + windowInsetsCompat.MediaBrowserCompatCustomActionResultReceiver(),
        padding.bottom);
    return windowInsetsCompat;
  }
}
