/*
 * Shows a cast route chooser in the app's cast dialog style, but lets it start only when a
 * notification-center check passes, and otherwise posts its own dismissal to the main thread.
 * Before that check, onStart records a Chromecast screen view when the activity returned by the
 * application dispatch call is a PlayerActivity. Any throwable raised along the way, including
 * checked exceptions from the reflective calls, leaves onStart unwrapped.
 */
package app;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import o.NotificationCenterFunctionalObserver;
import com.bt.tve.otg.reporting.Analytics;

import androidx.mediarouter.app.MediaRouteChooserDialog;

import o.AnalyticsEvent;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class GuardedDialog extends MediaRouteChooserDialog {
    public GuardedDialog(Context context) {
        super(context, R.style.CastRouteDialog);
        // Java runs the superclass constructor first, so a null context reaches the superclass
        // before this check can reject it.
        Intrinsics.checkNotNullParameter((Object) context, "");
    }

    @Override
    public final void onStart() {
        try {
            // The current application is resolved reflectively to read its target SDK level
            if ((BaseActivity) TVEApplication.dispatch((Object[]) new Object[]{TVEApplication.getInstance()}, -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815) instanceof PlayerActivity) {
                // The cast screen is tracked before the visibility check, so it is recorded even when
                // the dialog then dismisses itself.
                Analytics.trackScreen(AnalyticsEvent.CHROMECAST);
            }
            NotificationCenterFunctionalObserver observer = NotificationCenterFunctionalObserver.INSTANCE;
            // When the check passes, the normal start runs and the method returns, so no dismissal
            // is queued.
            if (NotificationCenterFunctionalObserver.check(true)) {
                super.onStart();
                return;
            }
            final GuardedDialog dialog = this;
            // The dismissal is posted to the main looper instead of being called directly, so it
            // runs after onStart has returned rather than while the dialog is still starting.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public final void run() {
                    Intrinsics.checkNotNullParameter((Object) dialog, "");
                    dialog.dismiss();
                }
            });
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike are passed on as they are, with no wrapping
            // exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reflective calls without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
