/*
 * Click listener that reports the click to view instrumentation and then passes the view's
 * play-now tag, as a ListItem, to an ItemSelectionHandler.
 */
package o;

import android.view.View;

import com.bt.tve.otg.R;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class NoCatchupClickListener implements View.OnClickListener {
    private ItemSelectionHandler metadata;

    public final void onClick(View view) {
        ItemSelectionHandler handler = this.metadata;
        ViewInstrumentation.onClick(view);
        // The tag must be a ListItem or the cast throws; a missing tag passes null.
        handler.onItemSelected((ListItem) view.getTag(R.id.tag_play_now));
    }

    public NoCatchupClickListener(ItemSelectionHandler metadata) {
        this.metadata = metadata;
    }
}
