package o;

import android.view.View;

/** A tile of a menu entry's child adapter, whose tap the adapter handles. */
public interface TileView {
    void setOnPackshotClickListener(View.OnClickListener listener);
}
