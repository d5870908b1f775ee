package o;

import android.view.View;

/** A tile menu's row: its title. */
public final class TileMenuViewHolder extends MenuViewHolder {
    TileMenuViewHolder(View view) {
        super(view);
    }

    void bindItem(MenuItem item) {
        bindTitle(item.getTitle());
    }
}
