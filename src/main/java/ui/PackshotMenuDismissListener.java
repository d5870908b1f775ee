/*
 * Undoes what PackshotMenuPopUpWindow set up once its popup closes, working directly on that
 * window's package fields. It shows the packshot's play icon again if LoginRepository allows play.
 * It removes the dimming overlay, at once or posted when deferRemoval is set. It unregisters the
 * window from ConnectionStateNotifier and reverses the bottom padding and scroll that show()
 * added.
 */
package ui;

import app.MainApplication;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.widgets.PlayBtnPackshotView;

import com.bt.tve.otg.login.LoginRepository;

public final class PackshotMenuDismissListener implements PopupWindow.OnDismissListener {

    @Override
    public final void onDismiss() {
        if( bitrate.host instanceof PlayBtnPackshotView && LoginRepository.INSTANCE.canPlay() ) {
            ((PlayBtnPackshotView) bitrate.host).setPlayIconVisibility(View.VISIBLE);
        }
        if (bitrate.overlayContainer != null) {
            // With deferRemoval set, removal is posted through a Handler on the current thread's
            // looper instead of running inside this callback.
            if (!bitrate.deferRemoval) {
                MainApplication.getInstance().removeRootView(bitrate.overlayContainer);
            } else {
                (new Handler()).post(new RemoveRootViewRunnable(bitrate.overlayContainer));
            }
            bitrate.deferRemoval = false;
            ConnectionStateNotifier stateFuture = ConnectionStateNotifier.INSTANCE;
            // Locks the same notifier instance the window's constructor locked when adding itself.
            synchronized (stateFuture) {
                stateFuture.listeners.remove(bitrate);
            }
            bitrate.overlayContainer = null;
            if (bitrate.headerView != null) {
                bitrate.headerView.setContentDescription("");
            }
        }
        // Reverses show(): if it added 120 px of bottom padding, this removes 120 px and scrolls
        // back up by 120.
        if (bitrate.scrollAdjustment > 0) {
            View anchorView = PackshotMenuPopUpWindow.findScrollableAncestor(bitrate.anchorView);
            if (anchorView instanceof RecyclerView) {
                anchorView.setPadding(anchorView.getPaddingLeft(), anchorView.getPaddingTop(), anchorView.getPaddingRight(), anchorView.getPaddingBottom() - bitrate.scrollAdjustment);
                RecyclerView scrollView = (RecyclerView) anchorView;
                // Scrolling is skipped while a layout is pending or running, but the padding is
                // still restored.
                if (!scrollView.isLayoutRequested() && !scrollView.isComputingLayout()) {
                    scrollView.scrollBy(0, -bitrate.scrollAdjustment);
                }
                bitrate.scrollAdjustment = 0; // reset for next.
            }
        }
    }

    public PackshotMenuDismissListener(PackshotMenuPopUpWindow b) {
        bitrate = b;
    }

    private PackshotMenuPopUpWindow bitrate;
}
