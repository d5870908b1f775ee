/*
 * When a full adapter data change leaves no feed rows, rewinds the fragment's paging state and
 * requests the first page again.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;

public final class ViewAllFragment$AdapterDataObserver extends RecyclerView.AdapterDataObserver
{
    private ViewAllFragment fragment;

    ViewAllFragment$AdapterDataObserver( ViewAllFragment viewAllFragment) {
        this.fragment = viewAllFragment;
    }

    /**
     * Only whole-data notifications arrive here; the range notifications sent by FeedCallback go
     * to other observer methods.
     */
    @Override
    public final void onChanged() {
        super.onChanged();
        if (ViewAllFragment.getLoadedItemCount(this.fragment) == 0) {
            Log.v(ViewAllFragment.getLogTag(), "Item count is zero - tab changed, so need more data");
            ViewAllFragment.setCurrentPage(this.fragment, 0);
            ViewAllFragment.setContextId(this.fragment, null);
            ViewAllFragment.setTotalCount(this.fragment, 1);
            this.fragment.loadMoreData();
        }
    }
}
