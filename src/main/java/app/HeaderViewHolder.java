package app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.ContentItem;
import o.AnchorViewHelper;

/**
 * One of the two rows at the top of the asset details list: the header, which holds the product
 * once it is bound to it, or the tab row, whose tabs tabsView drives.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public ContentItem content;
    public final AssetDetailsTabViewHelper tabsView;
    /** The header's views and its call to action */
    public final AnchorViewHelper anchor;

    public HeaderViewHolder(View itemView, boolean isTabRow) {
        super(itemView);
        this.tabsView = isTabRow ? new AssetDetailsTabViewHelper(itemView) : null;
        this.anchor = isTabRow ? null : new AnchorViewHelper(itemView);
    }
}
