/*
 * Drives paging of the View All grid from scroll events: on each scroll that is not upward and
 * while no request runs, it records the adapter's row count and the last visible position on the
 * fragment, then asks for the next page once the end is within two rows.
 */
package o;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewAllFragment$ScrollListener extends RecyclerView.OnScrollListener
{
    private ViewAllFragment fragment;

    ViewAllFragment$ScrollListener( ViewAllFragment viewAllFragment) {
        this.fragment = viewAllFragment;
    }

    /**
     * Checks for more data on a downward or zero scroll while no request runs. The adapter row
     * count is stored in tabPosition, and the last visible position in scrollPosition.
     */
    @Override
    public final void onScrolled( final RecyclerView recyclerView, int dx, final int dy) {
        if (dy >= 0) {
            if (ViewAllFragment.isLoading(this.fragment)) {
                return;
            }
            final ViewAllFragment fragment = this.fragment;
            final RecyclerView.Adapter adapter = ViewAllFragment.getAdapter(fragment);
            int itemCount;
            if (adapter != null) {
                itemCount = adapter.getItemCount();
            }
            else {
                itemCount = 0;
            }
            ViewAllFragment.setTabPosition(fragment, itemCount);
            final ViewAllFragment fragment2 = this.fragment;
            final LinearLayoutManager layoutManager = ViewAllFragment.getLayoutManager(fragment2);
            int lastPosition;
            if (layoutManager != null) {
                lastPosition = layoutManager.findLastVisibleItemPosition();
            }
            else {
                lastPosition = 0;
            }
            ViewAllFragment.setScrollPosition(fragment2, lastPosition);
            final int loadedCount = ViewAllFragment.getTabPosition(this.fragment);
            final int scrollPosition = ViewAllFragment.getScrollPosition(this.fragment);
            // Loads when the row count is at most the last visible position plus two; e.g. 22 rows
            // with position 20 visible gives 22 <= 22 and loads, while position 19 does not.
            // loadMoreData may still decline the call.
            if (loadedCount <= scrollPosition + 2) {
                this.fragment.loadMoreData();
            }
        }
    }
}
