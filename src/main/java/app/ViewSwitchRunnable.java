/*
 * Step that binds content to the presenter's views, then refreshes state and layout. It ends by
 * showing the content view and hiding the progress and message views.
 */
package app;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewSwitchRunnable implements Runnable {
    private ContentPresenter manager;
    private boolean flag;
    private RecyclerView.RemoteActionCompatParcelizer content;

    public ViewSwitchRunnable(ContentPresenter presenter, RecyclerView.RemoteActionCompatParcelizer content, boolean z) {
        this.manager = presenter;
        this.content = content;
        this.flag = z;
    }

    @Override
    public final void run() {
        ContentPresenter presenter = this.manager;
        RecyclerView.RemoteActionCompatParcelizer content = this.content;
        boolean z = this.flag;
        // When the presenter has no views the whole step is skipped, so a run after the views are
        // cleared does nothing.
        if (presenter.views != null) {
            presenter.views.bind(content, z);
            presenter.refreshState();
            presenter.refreshLayout();
            ContentViews views = presenter.views;
            // Visibility is switched last, after binding and refresh, so the content view appears
            // already populated.
            views.contentView.setVisibility(View.VISIBLE);
            views.progressView.setVisibility(View.GONE);
            views.messageView.setVisibility(View.GONE);
        }
    }
}
