/*
 * Handles a tap on a list item: after passing the view to Conviva's ViewInstrumentation, it sends
 * a WATCH_LIVE_PLAY event with the holder's Conviva session id, the live stream type and the item
 * at the position fixed at construction.
 */
package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;
import com.conviva.sdk.ConvivaSdkConstants.StreamType;

public final class ItemClickListener implements View.OnClickListener {

    private ItemHolder holder;
    private int position;

    public ItemClickListener(ItemHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ItemHolder holder = this.holder;
        int position = this.position;
        ViewInstrumentation.onClick(view);
        AnalyticsTracker.trackEvent(AnalyticsEvent.WATCH_LIVE_PLAY,
                holder.conviva.getSessionId(), StreamType.LIVE,
                (ConvivaItem) holder.items.get(position));
    }
}
