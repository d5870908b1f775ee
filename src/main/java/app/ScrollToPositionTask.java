package app;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionTask implements Runnable {
    private OverlayPopupWindow owner;
    private int position;

    @Override
    public final void run() {
        // Both bounds are inclusive: a position equal to either bound counts as visible and causes
        // no scroll.
        OverlayPopupWindow owner = this.owner;
        LinearLayoutManager layoutManager = (LinearLayoutManager) owner.recyclerView.getLayoutManager();
        int position = this.position;
        // Scrolls only when the position lies outside the currently visible range.
        if (position < layoutManager.findFirstVisibleItemPosition()
                || position > layoutManager.findLastVisibleItemPosition()) {
            RecyclerView recyclerView = owner.recyclerView;
            // No scroll happens while its layout is suppressed.
            if (!recyclerView.isLayoutSuppressed()) {
                RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
                // Nothing happens when it has no layout manager.
                if (layout != null) {
                    recyclerView.smoothScrollToPosition(position);
                }
            }
        }
    }

    public ScrollToPositionTask(OverlayPopupWindow owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
