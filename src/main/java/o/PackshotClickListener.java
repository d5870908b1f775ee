package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

import app.NavigationManager;

/**
 * A grid menu tile's tap opens the page of its entry's context; a o/PackshotView's tap (on the view or its image) is
 * handed to its listener as the packshot view's.
 */
public final class PackshotClickListener implements View.OnClickListener {
    private final MenuAdapter adapter;
    private final MenuAdapter.ItemViewHolder holder;
    private final PackshotView packshot;
    private final View.OnClickListener listener;

    public PackshotClickListener(MenuAdapter adapter, MenuAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        this.packshot = null;
        this.listener = null;
    }

    public PackshotClickListener(PackshotView packshot, View.OnClickListener listener) {
        this.adapter = null;
        this.holder = null;
        this.packshot = packshot;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        ViewInstrumentation.onClick(view);
        if (packshot != null) {
            listener.onClick(packshot);
            return;
        }
        NavigationManager.selectTab(adapter.items.get(holder.getBindingAdapterPosition()).mContext);
    }
}
