package o;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.model.ChannelMetadata;

/**
 * Stand-in: opens the link of a channel packshot's static item (ChannelPackshotView.setData). No built model gives
 * such an item a link, and nothing sets one yet, so it only logs the tap.
 */
final class ItemLinks {
    private ItemLinks() {
    }

    static void open(ChannelMetadata item) {
        Log.w("ItemLinks", "No link for " + item.mTitle);
    }
}
