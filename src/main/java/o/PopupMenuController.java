/*
 * Lazily builds and shows a menu popup anchored to a view, keeping one popup until it is
 * dismissed. createPopup picks a cascading or a simple window by comparing the display's smaller
 * real dimension with a dimension resource. It then copies the menu, anchor, callback, overlap
 * flag and gravity onto that window. Because these settings are read only at creation, changing
 * them while a popup exists has no effect until that popup is dismissed. The internal dismiss
 * listener clears the popup and then forwards to the optional external listener, so the next show
 * builds a fresh window.
 */
package o;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupMenuController {
    public View anchor;
    public MenuCallbacks.Callback background;
    private final int defStyleAttr;
    private final int defStyleRes;
    public boolean overlapAnchor;
    public MenuWindow popup;
    PopupWindow.OnDismissListener dismissListener;
    private final Context context;
    // Gravity.START
    private int gravity = 8388611;
    private final PopupWindow.OnDismissListener internalDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public final void onDismiss() {
            PopupMenuController.this.onDismissed();
        }
    };
    private final boolean clipEnabled;
    private final MenuContent panel;

    /**
     * Delegates with a fixed style attribute resource and a zero style resource.
     */
    public PopupMenuController(Context context, MenuContent visualInlineListener, View view, boolean clipEnabled, int styleAttr) {
        this(context, visualInlineListener, view, clipEnabled, 2130968611, 0);
    }

    public PopupMenuController(Context context, MenuContent menuBuilder, View view, boolean clipEnabled, int defStyleAttr, int defStyleRes) {
        this.context = context;
        this.panel = menuBuilder;
        this.anchor = view;
        this.clipEnabled = clipEnabled;
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
    }

    public final void setGravityEnd() {
        // Gravity.END
        this.gravity = 8388613;
    }

    /**
     * Returns true without reshowing if a popup is already visible, and false only when there is
     * no anchor; otherwise it shows at zero offsets with no title.
     */
    public final boolean show() {
        MenuWindow menuWindow = this.popup;
        if (menuWindow != null && menuWindow.isShowing()) {
            return true;
        }
        if (this.anchor == null) {
            return false;
        }
        showAt(0, 0, false, false);
        return true;
    }

    public final MenuWindow createPopup() {
        Display defaultDisplay = ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        MenuWindow visualSimpleSearchPopup;
        // Math.min makes the choice independent of orientation: a 1080 by 2340 display compares
        // 1080 against the threshold in either rotation.
        if (Math.min(point.x, point.y) >= this.context.getResources().getDimensionPixelSize(2131165206)) {
            visualSimpleSearchPopup = new CascadingMenuWindow(this.context, this.anchor, this.defStyleAttr, this.defStyleRes, this.clipEnabled);
        } else {
            visualSimpleSearchPopup = new SimpleMenuWindow(this.context, this.panel, this.anchor, this.defStyleAttr, this.defStyleRes, this.clipEnabled);
        }
        visualSimpleSearchPopup.setMenu(this.panel);
        visualSimpleSearchPopup.setOnDismissListener(this.internalDismissListener);
        visualSimpleSearchPopup.setAnchorView(this.anchor);
        visualSimpleSearchPopup.setCallback(this.background);
        visualSimpleSearchPopup.setOverlapAnchor(this.overlapAnchor);
        visualSimpleSearchPopup.setGravity(this.gravity);
        return visualSimpleSearchPopup;
    }

    final void showAt(int x, int y, boolean useOffsets, boolean showTitle) {
        // When useOffsets is true, anchor must be non-null, since its layout direction and width
        // are read below.
        if (this.popup == null) {
            this.popup = createPopup();
        }
        MenuWindow menuWindow = this.popup;
        menuWindow.setShowTitle(showTitle);
        if (useOffsets) {
            // anchored at the right edge: shift the x offset by the anchor width
            if ((GravityUtil.absoluteGravity(this.gravity, this.anchor.getLayoutDirection()) & 7) == 5) {
                x -= this.anchor.getWidth();
            }
            menuWindow.setHorizontalOffset(x);
            menuWindow.setVerticalOffset(y);
            // Converts 48 dp to pixels and halves it: at density 2.0 this gives 48, so x 100 and y
            // 50 yield epicenter bounds from 52,2 to 148,98.
            int halfSize = (int) ((this.context.getResources().getDisplayMetrics().density * 48.0f) / 2.0f);
            menuWindow.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        menuWindow.show();
    }

    /**
     * Does nothing when no popup exists or it is not showing.
     */
    public final void dismiss() {
        MenuWindow menuWindow = this.popup;
        if (menuWindow != null && menuWindow.isShowing()) {
            this.popup.dismiss();
        }
    }

    /**
     * The popup is cleared before the listener runs, so a listener that calls show gets a new
     * window rather than the dismissed one.
     */
    public void onDismissed() {
        this.popup = null;
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
    }
}
