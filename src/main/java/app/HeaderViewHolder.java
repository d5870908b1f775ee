package app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.ContentItem;

/**
 * One of the two rows at the top of the asset details list: the header, which holds the product
 * once it is bound to it, or the tab row, whose tabs tabsView drives.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public ContentItem content;
    public final AssetDetailsTabViewHelper tabsView;

    public HeaderViewHolder(View itemView, boolean isTabRow) {
        super(itemView);
        this.tabsView = isTabRow ? new AssetDetailsTabViewHelper(itemView) : null;
    }
}
