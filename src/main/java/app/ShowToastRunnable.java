package app;

import com.bt.tve.otg.BaseActivity;

import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * Cancels any earlier toast that is still reachable, so a new message replaces it instead of
 * queuing. The host context must be a BaseActivity.
 */
public final class ShowToastRunnable implements Runnable {
    private String message;
    private HostContext context;

    @Override
    public final void run() {
        HostContext hostContext = this.context;
        String message = this.message;
        if (SubscriptionHelper.lastToast != null && SubscriptionHelper.lastToast.get() != null) {
            SubscriptionHelper.lastToast.get().cancel();
            SubscriptionHelper.lastToast = null;
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast makeText = Toast.makeText((BaseActivity) hostContext, message, 0);
        makeText.show();
        SubscriptionHelper.lastToast = new WeakReference<>(makeText);
    }

    public ShowToastRunnable(HostContext hostContext, String message) {
        this.context = hostContext;
        this.message = message;
    }
}
