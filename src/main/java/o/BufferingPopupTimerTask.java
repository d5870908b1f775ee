/*
 * Runs when posted by a player fragment. If the fragment still reports buffering, it clears the
 * fragment handler's pending work and asks the hosting activity to show a P106 error with a player
 * action callback.
 */
package o;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.PlayerActivity;

import app.PlayerFragment;

public final class BufferingPopupTimerTask implements Runnable {
    private PlayerFragment owner;

    public BufferingPopupTimerTask(PlayerFragment fragment) {
        owner = fragment;
    }

    // Reports an error to the activity if playback is still buffering
    @Override
    public final void run() {
        PlayerFragment fragment = owner;
        if (!fragment.buffering) {
            Log.d(PlayerFragment.TAG, "skipping buffering popup as not buffering");
            return;
        }
        Log.v(PlayerFragment.TAG, "Stopping buffer timer");
        // A null token removes every pending callback and message on this handler, not only this
        // task.
        fragment.handler.removeCallbacksAndMessages(null);
        PlayerActivity activity = (PlayerActivity) fragment.getActivity();
        // Once the fragment is detached there is no activity, and nothing is shown.
        if (activity != null) {
            activity.showError(ConnectivityProvider.create("P106", "Buffered for longer than 30s", null, null), new PlayerActionCallback(activity));
        }
    }
}
