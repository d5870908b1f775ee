/*
 * Handles the choice a user makes on a connectivity error shown over a PlayerActivity. Each
 * callback first clears the activity's playerError. It then either retries playback through the
 * fragment tagged "player_tag" or closes the activity with a message. canHandle accepts every
 * problem.
 */
package o;

import app.PlayerFragment;
import com.bt.tve.otg.PlayerActivity;

public final class PlayerActionCallback extends ProcessLaunchProvider {
    private PlayerActivity tracking;

    public PlayerActionCallback(PlayerActivity activity) {
        super();
        this.tracking = activity;
    }

    @Override // o.ProcessLaunchProvider
    public final void onRetry(ConnectivityProvider connectivityProblem) {
        this.tracking.playerError = null;
        // If the player fragment is already gone there is nothing to retry, so the activity exits
        // instead.
        PlayerFragment playerFragment = (PlayerFragment) this.tracking.getSupportFragmentManager().findFragmentByTag("player_tag");
        if (playerFragment != null) {
            playerFragment.retryPlayback();
            return;
        }
        com.bt.tv.common.reporting.Log.e(PlayerActivity.TAG, "Unable to restart player as existing player unloaded");
        this.tracking.exitWithMessage("Error - retry but player already closed");
    }

    @Override // o.ProcessLaunchProvider
    public final void onBack(ConnectivityProvider connectivityProblem) {
        this.tracking.playerError = null;
        this.tracking.exitWithMessage("Error " + connectivityProblem.toString() + " - onBack");
    }

    @Override // o.ProcessLaunchProvider
    public final boolean onAction(ConnectivityProvider connectivityProblem, ConnectivityProvider.ActionType errorAction) {
        com.bt.tv.common.reporting.Log.d(PlayerActivity.TAG, "Handling action: " + errorAction);
        this.tracking.playerError = null;
        // NONE acts like back and reports handled. The settings actions exit the player and return
        // false. HELP puts the problem back into playerError after it was cleared, so it stays
        // recorded.
        switch (errorAction) {
            case NONE:
                onBack(connectivityProblem);
                return true;
            case LOCATION_SETTINGS:
            case APP_SETTINGS:
            case DEVICE_SETTINGS:
                this.tracking.exitWithMessage("Error - switching to settings");
                return false;
            case HELP:
                this.tracking.playerError = connectivityProblem;
                return false;
            default:
                return false;
        }
    }

    @Override // o.ProcessLaunchProvider
    public final boolean canHandle(ConnectivityProvider connectivityProblem) {
        return true;
    }
}
