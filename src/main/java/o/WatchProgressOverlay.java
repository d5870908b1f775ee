package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The overlay over a packshot's image of the last-watched item (o/PackshotView's last_watch_overlay) */
public class WatchProgressOverlay extends FrameLayout {
    public WatchProgressOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
