package com.bt.tve.otg.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.tve.otg.R;
import com.bt.tve.otg.data.Content;
import com.bt.tve.otg.reporting.Analytics;

import o.AnalyticsEvent;
import o.FavouritesManager;
import o.TrackerEvent;
import o.TrackerStateSnapshot;

/**
 * A packshot's overflow menu on tablets: a small window next to the anchor with the card's
 * entries (favourite on or off, and the screen's own entry if it gave one).
 */
public final class OverflowPopover {
    public final Dialog dialog;
    /** Set when the card leaves the window: its menu then closes without handing focus back */
    public boolean detached;
    private final View anchor;

    public OverflowPopover(View anchor, PackshotView packshot, String label) {
        this(anchor, packshot, label, 0, null);
    }

    public OverflowPopover(View anchor, PackshotView packshot, String label, int newTitle,
                           MenuAction.MenuActionItem action) {
        this.anchor = anchor;
        this.dialog = new Dialog(anchor.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(entries(dialog, packshot, label, newTitle, action));
        dialog.setOnDismissListener(d -> {
            if (!detached) {
                anchor.requestFocus();
            }
        });
    }

    /** Shows the menu with its top left corner at the anchor's */
    public void show() {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = location[0];
        params.y = location[1];
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    /**
     * The menu's entries, each closing the menu when picked: the favourite entry for a card that
     * shows content, then the extra entry when newTitle names one.
     */
    static LinearLayout entries(Dialog dialog, PackshotView packshot, String label, int newTitle,
                                MenuAction.MenuActionItem action) {
        Context context = dialog.getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        Content content = packshot.getPackshot();
        if (content != null) {
            boolean favourite = FavouritesManager.isFavourite(content.getId());
            list.addView(entry(context, favourite ? R.string.overflow_favourite_remove : R.string.overflow_favourite_add, v -> {
                Analytics.track(AnalyticsEvent.POPOVER_FAVOURITE, label);
                new TrackerStateSnapshot(favourite, content.getId(), content.contentType, true).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
                dialog.dismiss();
            }));
        }
        if (newTitle != 0 && action != null) {
            list.addView(entry(context, newTitle, v -> {
                action.onMenuAction(packshot);
                dialog.dismiss();
            }));
        }
        return list;
    }

    private static TextView entry(Context context, int title, View.OnClickListener listener) {
        TextView entry = new TextView(context);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.spacing_m);
        entry.setPadding(padding, padding, padding, padding);
        entry.setText(title);
        entry.setOnClickListener(listener);
        return entry;
    }
}
