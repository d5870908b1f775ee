package o;

import android.view.View;

/** Makes the holder of a grid menu's tile. */
final class PackshotHolderFactory {
    private PackshotHolderFactory() {
    }

    static PackshotHolder create(View view, int viewType) {
        return new GridMenuViewHolder(view);
    }
}
