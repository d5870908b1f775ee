/*
 * Builds a dimmed overlay around a packshot and opens its menu popup beneath it. run first adds a
 * clickable full-size FrameLayout to the app's content root and stores it in
 * menu.overlayContainer, then fills it with four colour blocks that frame the packshot's
 * rectangle. It then sets the header text from the packshot's content and hides a play icon if the
 * host has one. Last, it creates a focusable popup in menu.popupWindow, attaches
 * PackshotMenuDismissListener, and shows it.
 */
package ui;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.data.Content;
import com.bt.tve.otg.widgets.PlayBtnPackshotView;

/**
 * Opens a packshot's menu once its list has scrolled the packshot into view: the screen is darkened
 * but for the packshot and takes no taps, the packshot's play icon hides while the menu is open,
 * and the menu opens under the packshot, at the given left edge.
 */
final class ShowPopupRunnable implements Runnable {
    private final PackshotMenuPopUpWindow menu;
    private final View popupView;
    /**
     * Horizontal offset from the content root's left edge; run adds it to the root's x position in
     * the window.
     */
    private final int left;

    ShowPopupRunnable(PackshotMenuPopUpWindow menu, View popupView, int left) {
        this.menu = menu;
        this.popupView = popupView;
        this.left = left;
    }

    @Override
    public void run() {
        TVEApplication app = TVEApplication.getInstance();
        ViewGroup root = app.getContentRoot();
        // The blocks below use this rect as coordinates inside root.
        Rect packshot = app.getViewRect(menu.host.packshotImage);
        menu.overlayContainer = new FrameLayout(root.getContext());
        // Being clickable, the overlay consumes taps instead of passing them to the views under
        // it.
        menu.overlayContainer.setClickable(true);
        root.addView(menu.overlayContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int width = root.getWidth();
        // Full-width bands above and below the packshot, then side blocks across its height.
        // Example: root width 1080, packshot left 100, right 400 gives a left block 100 wide at x
        // 0 and a right block 680 wide at x 400.
        menu.addColorBlock(0, 0, width, packshot.top);
        menu.addColorBlock(0, packshot.bottom, width, root.getHeight() - packshot.bottom);
        menu.addColorBlock(0, packshot.top, packshot.left, packshot.height());
        menu.addColorBlock(packshot.right, packshot.top, width - packshot.right, packshot.height());

        Content content = menu.host.getPackshot();
        if (menu.headerView instanceof TextView && content != null) {
            ((TextView) menu.headerView).setText(content.getTitle());
            menu.headerView.setContentDescription(content.getTitle());
        }
        if (menu.host instanceof PlayBtnPackshotView) {
            ((PlayBtnPackshotView) menu.host).setPlayIconVisibility(View.GONE);
        }
        // The last argument, true, makes the popup focusable.
        menu.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menu.popupWindow.setOnDismissListener(new PackshotMenuDismissListener(menu));
        int[] origin = new int[2];
        root.getLocationInWindow(origin);
        // showAtLocation positions against the window, so root's window origin is added to the
        // root-relative left and packshot bottom.
        menu.popupWindow.showAtLocation(root, Gravity.TOP | Gravity.START, origin[0] + left, origin[1] + packshot.bottom);
    }
}
