/*
 * Runnable that opens the asset details screen for an up-next asset once conditions allow. On
 * success it logs, shows the asset with HTTPTask.PLAYER and the "upnext-more-like-this" source,
 * records it with UpNextTracker and clears queued callbacks. Otherwise it posts the PendingLaunch
 * runnable again. The PendingLaunch handler and runnable hold the state that drives the retry
 * loop.
 */
package o;

import com.bt.tve.otg.BaseActivity;

import android.content.Context;

import com.bt.tve.otg.MainActivity;

public final class UpNextLauncher implements Runnable {
    private PendingLaunch holder;
    private Asset type;
    private int attempt;

    @Override // java.lang.Runnable
    public final void run() {
        try {
            PendingLaunch pending = holder;
            Asset asset = type;
            // Launches once the main activity is in front, otherwise retries after 100 ms
            if ((BaseActivity) ActivityProvider.dispatch(new Object[]{ActivityProvider.getInstance()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815) instanceof MainActivity
                    && DeviceState.isReady()) {
                HTTPTask http_task = HTTPTask.PLAYER;
                LaunchLogger logger = LaunchLogger.DEFAULT;
                LaunchLogger.log("AssetLauncher - " + "show");
                AssetLauncher.show(Destination.ASSET_DETAILS, "upnext-more-like-this", http_task, null, asset);
                UpNextTracker.track(asset, "upnext-more-like-this");
                // Drops any post of the pending runnable that is still queued, so the asset isn't
                // opened twice.
                pending.handler.removeCallbacks(pending.runnable);
                return;
            }
            // This reposts the runnable held by PendingLaunch, not this instance.
            pending.handler.postDelayed(pending.runnable, 100);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public UpNextLauncher(PendingLaunch pendingLaunch, Asset asset, int i) {
        this.holder = pendingLaunch;
        this.type = asset;
        this.attempt = i;
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
