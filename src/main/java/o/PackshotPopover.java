package o;

import android.view.View;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import com.bt.tve.otg.widgets.OverflowSheet;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.PackshotCard;

/**
 * A o/PackshotView's menu: the built packshot menu's rows (widgets/OverflowSheet, app/PackshotOnTapMenuHelper) for its
 * item, through the item's card.
 */
public final class PackshotPopover {
    public final BottomSheetDialog popupWindow;
    public boolean dismissed;

    public PackshotPopover(View anchor, PackshotView view, String itemContext) {
        if (view instanceof ChannelPackshotView) {
            // a channel tile's menu is the channel packshot's (its record rows)
            com.bt.tve.otg.widgets.ChannelPackshotView channel = (com.bt.tve.otg.widgets.ChannelPackshotView)
                    android.view.LayoutInflater.from(view.getContext()).inflate(com.bt.tve.otg.R.layout.watch_live_channel_item, null);
            // inflated off the screen: the tile's owners give its menu the programmes on now and next, as on the screen
            ViewTreeLifecycleOwner.set(channel, ViewTreeLifecycleOwner.get(view));
            ViewTreeViewModelStoreOwner.set(channel, ViewTreeViewModelStoreOwner.get(view));
            channel.setChannel(((ChannelPackshotView) view).channel);
            popupWindow = new OverflowSheet(channel, itemContext).dialog;
            return;
        }
        PackshotCard card = new PackshotCard(view.getContext(), null);
        card.setPackshot((DiscoveryFeedItem) view.getPackshot(), itemContext);
        popupWindow = new OverflowSheet(card, itemContext).dialog;
    }

    /** With a device and its registry (the menu's rows take none of them yet) */
    public PackshotPopover(View anchor, PackshotView view, String itemContext, int deviceId, Registries.Registry registry) {
        this(anchor, view, itemContext);
    }

    public void show() {
        dismissed = false;
        popupWindow.show();
    }
}
