package o;

import kotlin.jvm.internal.Intrinsics;

import com.bt.tv.common.reporting.Log;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModel;
import app.PlayerOverlayStateManager;
import player.PlayerOverlayController;
import kotlin.Lazy;

/**
 * Player view model state: two eagerly created events, two lazily created ones, an overlay state
 * manager and a current index.
 */
public class AndroidLoggingInterface extends ViewModel {
    public PlayerOverlayStateManager overlayStateManager;
    /** The same overlay state manager, under the name the live overlay reads it (LinearOverlayController's fragmentHolder.overlay) */
    public PlayerOverlayStateManager overlay;
    public final Lazy lazyEvent;
    public final LiveEvent<PlayerEvent> playerEvent;
    public int playerReference;
    public final LiveEvent<String> stringEvent;
    public final Lazy lazyOtherEvent;
    public final String tag = "PlayerViewModel";
    public final BackHandler backHandler = new BackHandler();

    public AndroidLoggingInterface() {
        this.stringEvent = new LiveEvent<>();
        Function0 eventFactory = AndroidLoggingInterface$LazyEventFactory.INSTANCE;
        Intrinsics.checkNotNullParameter(eventFactory, "");
        this.lazyEvent = LazyKt.lazy(eventFactory);
        Function0 otherEventFactory = AndroidLoggingInterface$LazyOtherEventFactory.INSTANCE;
        Intrinsics.checkNotNullParameter(otherEventFactory, "");
        this.lazyOtherEvent = LazyKt.lazy(otherEventFactory);
        this.playerEvent = new LiveEvent<>();
        // Starts at -1, which is not a valid list index.
        this.playerReference = -1;
        this.overlayStateManager = new PlayerOverlayStateManager();
        this.overlay = this.overlayStateManager;
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        Log.d(this.tag, "onCleared");
        // This teardown runs once, because the field is set to null below.
        PlayerOverlayStateManager stateManager = this.overlayStateManager;
        if (stateManager != null) {
            Log.d(this.tag, "destroying PlayerOverlayStateManager");
            // The IDLE state is set while listeners are still registered, before the task is
            // dropped. The listeners hand over tasks that are already complete, so nothing is left
            // to cancel.
            stateManager.setState(PlayerOverlayStateManager.State.IDLE, "destroy");
            stateManager.task = null;
            // This loop only logs, so it is skipped when logging is off.
            if (Log.enabled()) {
                for (PlayerOverlayStateManager.StateListener listener : stateManager.listeners) {
                    Log.d(stateManager.tag, "Removing listener: ".concat(listener.getClass().getName()));
                }
            }
            stateManager.listeners.clear();
            // The overlays' shared registry lets go of it, and so of the gone screen it holds.
            PlayerOverlayController.removeOverlayControlListener(stateManager.overlayControlListener);
        }
        this.overlayStateManager = null;
        this.overlay = null;
        // The parent's clear runs after this object's teardown is finished.
        super.onCleared();
    }

    /** The player's back press: it closes the HD menu or the programme info first, else it leaves the player. */
    public final class BackHandler {
        public boolean handleBack() {
            PlayerOverlayStateManager stateManager = overlayStateManager;
            if (stateManager != null && stateManager.state == PlayerOverlayStateManager.State.SHOWING_HD_MENU) {
                stateManager.requestToHideHdMenu();
                return true;
            }
            if (stateManager != null && stateManager.state == PlayerOverlayStateManager.State.SHOWING_INFO) {
                stateManager.requestToHideInfo();
                return true;
            }
            return false;
        }
    }
}
