package o;

import android.view.View;

/** The tile of a child adapter's item: its layout's root, when that is a tile. */
final class TileViewFactory {
    private TileViewFactory() {
    }

    static TileView create(View view, int viewType) {
        return view instanceof TileView ? (TileView) view : null;
    }
}
