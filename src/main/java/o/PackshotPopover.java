package o;

import android.view.View;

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
