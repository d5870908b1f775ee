/*
 * Runnable that closes the shared popup window if one is showing, then hides the host's primary
 * and secondary views and calls the host's hooks between those steps.
 */
package o;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissRunnable implements Runnable {
    private PopupHost host;

    @Override // java.lang.Runnable
    public final void run() {
        PopupHost host = this.host;
        PopupManager manager = PopupManager.instance;
        // The singleton and its window are each null-checked, and dismiss is skipped when no
        // window is showing.
        if (manager != null) {
            PopupWindow popupWindow = manager.popupWindow;
            if (popupWindow != null && popupWindow.isShowing()) {
                PopupManager manager2 = PopupManager.instance;
                if (manager2 != null && manager2.popupWindow != null) {
                    PopupWindow popupWindow2 = manager2.popupWindow;
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                    }
                }
            }
        }
        // The host views are hidden even when no popup existed. The hooks run in this order:
        // primary hidden, pause, then views hidden.
        host.getPrimaryView().setVisibility(View.GONE);
        host.onPrimaryViewHidden();
        host.getSecondaryView().setVisibility(View.GONE);
        host.onPause();
        host.onViewsHidden();
    }

    public PopupDismissRunnable(PopupHost host) {
        this.host = host;
    }
}
