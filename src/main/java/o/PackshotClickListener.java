package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

import app.NavigationManager;

/** A grid menu tile's tap opens the page of its entry's context. */
public final class PackshotClickListener implements View.OnClickListener {
    private final MenuAdapter adapter;
    private final MenuAdapter.ItemViewHolder holder;

    public PackshotClickListener(MenuAdapter adapter, MenuAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ViewInstrumentation.onClick(view);
        NavigationManager.selectTab(adapter.items.get(holder.getBindingAdapterPosition()).mContext);
    }
}
