/*
 * Handles clicks on a carousel screen's title. Unless the screen ignores them, it switches to the
 * expanded title, changes the overlay background and indicator icon, and opens the shared popup at
 * the clicked view's width and with the space below it. Once the popup shows, its frame gets a
 * background and a posted task scrolls the list to the selected index.
 */
package app;

import androidx.core.content.ContextCompat;

import android.view.View;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.widgets.BTIconView;

public final class TitleClickListener implements View.OnClickListener {
    private CarouselScreen target;

    @Override
    public final void onClick(View view) {
        CarouselScreen screen = target;
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
        // Space left between the bottom of the clicked view and the bottom of the screen
        int y = (int) (view.getContext().getResources().getDisplayMetrics().heightPixels - (view.getY() + view.getMeasuredHeight()));
        // The instrumentation call and the size calculation run before this check, so they also
        // run for ignored clicks.
        if (screen.isTitleClickIgnored()) {
            Log.d(screen.getLogTag(), "Ignoring title click");
            return;
        }
        screen.getCollapsedTitleView().setVisibility(View.GONE);
        screen.getExpandedTitleView().setVisibility(View.VISIBLE);
        screen.getOverlayView().setBackground(ContextCompat.getDrawable(screen.getContainerView().getContext(), 2131231640));
        screen.getExpandIndicator().setIcon(BTIconView.Icon.UP);
        if (PopupWindowHelper.instance == null) {
            // The new object is not kept. The next line reads the shared PopupWindowHelper.instance.
            new PopupWindowHelper(screen, false);
        }
        PopupWindowHelper manager = PopupWindowHelper.instance;
        int measuredWidth = view.getMeasuredWidth();
        // The background and scroll steps run only when show returns true, and overlay is
        // null-checked before each use.
        if (manager.show(screen.getPopupHost(), view, false, measuredWidth, y, false, null, true)) {
            OverlayPopupWindow popup = manager.overlay;
            if (popup != null) {
                ((View) popup.getContentView().getParent()).setBackgroundResource(2131231639);
            }
            int selectedIndex = screen.getSelectedIndex();
            OverlayPopupWindow popup2 = manager.overlay;
            if (popup2 != null) {
                // Posting runs the scroll later on the content view's queue, after this click
                // handler has returned.
                popup2.getContentView().post(new ScrollToPositionTask(popup2, selectedIndex));
            }
        }
    }

    public TitleClickListener(CarouselScreen screen) {
        this.target = screen;
    }
}
