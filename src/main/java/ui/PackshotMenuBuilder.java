package ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.tve.otg.R;
import com.bt.tve.otg.data.Content;
import com.bt.tve.otg.reporting.Analytics;
import com.bt.tve.otg.widgets.MenuAction;
import com.bt.tve.otg.widgets.PackshotView;

import o.AnalyticsEvent;
import o.FavouritesManager;
import o.TrackerEvent;
import o.TrackerStateSnapshot;

/**
 * The entries of a packshot's menu, each closing the menu when picked: the favourite entry for a
 * card that shows content, then the screen's own entry (its title's string id) when it gave one.
 */
public final class PackshotMenuBuilder {
    private final Callback callback;
    private final LinearLayout list;
    private final PackshotView packshot;
    private final String label;
    private final int newTitle;
    private final MenuAction.MenuActionItem action;

    /** The menu that the entries close */
    public interface Callback {
        void dismissMenu();
    }

    public PackshotMenuBuilder(Callback callback, LinearLayout list, PackshotView packshot, String label, int newTitle,
                               MenuAction.MenuActionItem action) {
        this.callback = callback;
        this.list = list;
        this.packshot = packshot;
        this.label = label;
        this.newTitle = newTitle;
        this.action = action;
    }

    public void build() {
        Context context = list.getContext();
        Content content = packshot.getPackshot();
        if (content != null) {
            boolean favourite = FavouritesManager.isFavourite(content.getId());
            list.addView(entry(context, favourite ? R.string.overflow_favourite_remove : R.string.overflow_favourite_add, v -> {
                Analytics.track(AnalyticsEvent.POPOVER_FAVOURITE, label);
                new TrackerStateSnapshot(favourite, content.getId(), content.contentType, true).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
                callback.dismissMenu();
            }));
        }
        if (newTitle > 0 && action != null) {
            list.addView(entry(context, newTitle, v -> {
                action.onMenuAction(packshot);
                callback.dismissMenu();
            }));
        }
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
