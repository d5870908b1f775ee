package o;

import android.content.Context;
import android.util.AttributeSet;

/** The last tile of a carousel or a channel menu: its View all, which opens the whole list. */
public class ViewAllTileView extends ImageTileView {
    public ViewAllTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
