/*
 * Deferred step that, if its view is still the strip's selected item, marks it selected, scrolls
 * the strip and refreshes the guide grid.
 */
package app;

import android.view.View;
import android.widget.HorizontalScrollView;

public final class ScrollToSelectedRunnable implements Runnable {
    private SelectorStrip strip;
    private View view;

    public ScrollToSelectedRunnable(SelectorStrip strip, View view) {
        this.strip = strip;
        this.view = view;
    }

    @Override
    public final void run() {
        SelectorStrip strip = this.strip;
        View view = this.view;
        // The view's tag holds its Integer index; if another item is now selected, the runnable
        // does nothing.
        if (strip.selectedIndex == ((java.lang.Integer) view.getTag()).intValue()) {
            SelectorStrip.setItemSelected(view, true);
            ((HorizontalScrollView) strip.itemContainer.getParent()).scrollBy((strip.itemContainer.getMeasuredWidth() / 2) - (strip.visibleWidth / 2), 0);
            SelectorStrip.Listener listener = strip.listener;
            if (listener instanceof EpgGridView) {
                EpgGridView grid = (EpgGridView) listener;
                int[] location = new int[2];
                // The container's y position in the window becomes the grid's selected row top
                // before the selection and rows are redrawn.
                strip.itemContainer.getLocationInWindow(location);
                grid.selectedRowTop = location[1];
                grid.updateSelection();
                grid.invalidateRows();
            }
        }
    }
}
