/*
 * Adapts EdgeScrollHelper to a ListView: scrolling is delegated to scrollListBy, and
 * canScrollVertically decides from item positions and the bounds of the visible children.
 */
package o;

import android.widget.ListView;

public final class ListViewScrollHelper extends EdgeScrollHelper {
    private final ListView listView;

    public ListViewScrollHelper(ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public final void scrollBy(int i) {
        this.listView.scrollListBy(i);
    }

    @Override
    public final boolean canScrollVertically(int i) {
        ListView view = this.listView;
        int count = view.getCount();
        // An empty list can never scroll, which also avoids asking for a child that does not
        // exist.
        if (count == 0) {
            return false;
        }
        int childCount = view.getChildCount();
        int firstVisiblePosition = view.getFirstVisiblePosition();
        if (i > 0) {
            // Scrolling down is possible while items remain below the visible ones or the last
            // child runs past the list's height; e.g. count 20, first visible 15 and 5 children
            // make 20, so only the last child's bottom decides.
            return firstVisiblePosition + childCount < count || view.getChildAt(childCount - 1).getBottom() > view.getHeight();
        }
        if (i < 0) {
            return firstVisiblePosition > 0 || view.getChildAt(0).getTop() < 0;
        }
        // A zero direction always gives false.
        return false;
    }
}
