package o;

import android.view.View;

/** A tile that shows a packshot of a feed, with its menu (whose removal tells the listener). */
public interface PackshotBinder {
    void setPackshot(PackshotItem item, String menuContext);

    void setOverflowContext(View anchor, int index, StateFuture.ItemListener listener);

    void setOverflowContext(View anchor);
}
