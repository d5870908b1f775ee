/*
 * Shows and hides the player's info overlay view in one of two ways. When the listener is a
 * StandaloneInfoHost, it toggles the view directly. Otherwise it routes requests through the
 * player's PlayerOverlayStateManager, which calls back setInfoVisible and onInfoDismissed. The
 * constructor runs the subclass setup hook, wires the close button, starts the overlay hidden and
 * registers in the manager's info slot.
 */
package app;

import android.view.View;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.conviva.instrumentation.tracker.ViewInstrumentation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import kotlin.Unit;

public abstract class InfoOverlayController implements PlayerOverlayStateManager.InfoListener {
    private final String TAG;
    final View infoView;
    private final VisibilityListener listener;
    private final PlayerOverlayStateManager overlayManager;

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    protected abstract void bindState(Object state);

    protected abstract void setup(View view);

    protected InfoOverlayController(View decorView, VisibilityListener listener, PlayerProvider provider) {
        this.TAG = "PlayerInfoOverlay";
        this.listener = listener;
        this.infoView = decorView.findViewById(R.id.player_info_overlay);
        this.overlayManager = provider != null ? provider.getPlayer().overlayStateManager : null;
        // setup runs inside this superclass constructor, so subclass field initializers have not
        // run yet. infoView and overlayManager are already assigned at this point.
        setup(decorView);
        // Standalone hosts hide the overlay locally. Otherwise the manager is asked to hide it, so
        // its state stays in step. Without a manager the click only logs.
        decorView.findViewById(R.id.btn_close).setOnClickListener(view -> {
            ViewInstrumentation.onClick(view);
            if (this.listener instanceof StandaloneInfoHost) {
                hideInfo(true);
                return;
            }
            PlayerOverlayStateManager stateManager = this.overlayManager;
            if (stateManager != null) {
                stateManager.requestToHideInfo();
                return;
            }
            Log.w(this.TAG, "PlayerOverlayStateManager null, can't requestToHideInfo");
        });
        // The overlay starts hidden whether or not a manager exists.
        this.infoView.setVisibility(View.GONE);
        PlayerOverlayStateManager manager = this.overlayManager;
        if (manager != null) {
            // Registering here is what lets the manager call setInfoVisible and onInfoDismissed on
            // this controller.
            manager.register(manager.infoSlot, this);
        } else {
            Log.w("PlayerInfoOverlay", "PlayerOverlayStateManager null, can't add listener");
        }
    }

    protected final void showInfo() {
        // The standalone path makes the view visible without calling the listener, unlike
        // hideInfo.
        if (this.listener instanceof StandaloneInfoHost) {
            Log.d(this.TAG, "Showing info overlay");
            this.infoView.setVisibility(View.VISIBLE);
            return;
        }
        PlayerOverlayStateManager manager = this.overlayManager;
        if (manager != null) {
            manager.log("requestToShowPlayerInfo");
            PlayerOverlayStateManager.InfoListener infoListener = manager.getInfoListener();
            Unit result;
            if (infoListener != null) {
                // A show is applied only from SHOWING_OVERLAYS. The task from setInfoVisible(true)
                // drives the move to SHOWING_INFO, and any other state only logs.
                if (PlayerOverlayStateManager.State.SHOWING_OVERLAYS == manager.state) {
                    manager.transitionOnComplete(infoListener.setInfoVisible(true),
                            PlayerOverlayStateManager.State.SHOWING_INFO,
                            "requestToShowPlayerInfo");
                } else {
                    manager.log("Ignoring requestToShowPlayerInfo");
                }
                // result just records whether a listener was found: Unit.INSTANCE if one was, null
                // if not.
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            // No result means no info listener was registered
            if (result == null) {
                manager.log("Ignoring requestToShowPlayerInfo, no info listener found");
            }
            return;
        }
        Log.w(this.TAG, "PlayerOverlayStateManager null, can't requestToShowPlayerInfo");
    }

    /**
     * z goes to the listener unchanged. It is true from the close button and from
     * setInfoVisible(false), and false from onInfoDismissed.
     */
    protected void hideInfo(boolean z) {
        Log.d(this.TAG, "Hiding info overlay");
        this.infoView.setVisibility(View.GONE);
        this.listener.onVisibilityChanged(z);
    }

    @Override // app.PlayerOverlayStateManager.InfoListener
    public final void onInfoDismissed(boolean z) {
        // The argument is ignored, and the listener always receives false here.
        hideInfo(false);
    }

    @Override // app.PlayerOverlayStateManager.InfoListener
    public final Task<Boolean> setInfoVisible(boolean visible) {
        if (visible) {
            Log.d(this.TAG, "Showing info overlay");
            this.infoView.setVisibility(View.VISIBLE);
        } else {
            hideInfo(true);
        }
        // Returns an already completed task, so transitionOnComplete never waits on this
        // controller.
        return Tasks.forResult(Boolean.TRUE);
    }
}
