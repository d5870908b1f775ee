package app;

import com.bt.tv.common.reporting.Log;
import com.google.android.gms.tasks.Task;

import player.PlayerOverlayController;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The state of the player's overlays (controls, locked controls, programme info, HD menu). Requests
 * ask the registered listeners to show or hide their views; each listener answers with a task, and
 * the state moves on only when that task completes with true.
 */
public final class PlayerOverlayStateManager {
    public final String tag = "PlayerOverlayStateManager";
    public State state = State.IDLE;
    /** The last transition asked for */
    public Task<Boolean> task;
    public final Set<StateListener> listeners = new LinkedHashSet<>();
    public final Set<InfoListener> infoSlot = new LinkedHashSet<>();
    public final Set<HdMenuListener> key = new LinkedHashSet<>();
    /** Closes the HD menu when the overlays it is anchored to go away. */
    public final PlayerOverlayController.OverlayControlListener overlayControlListener = new PlayerOverlayController.OverlayControlListener() {
        @Override
        public void onOverlaysHidden() {
            requestToHideHdMenu();
        }
    };

    public enum State {
        IDLE, SHOWING_OVERLAYS, SHOWING_OVERLAYS_LOCKED, SHOWING_INFO, SHOWING_HD_MENU
    }

    public interface StateListener {
    }

    /** The player's controls */
    public interface OverlayListener extends StateListener {
        Task<Boolean> onOverlayAction(boolean show);

        Task<Boolean> onOverlayAutoHide();

        Task<Boolean> onOverlayVisibilityChange(boolean locked);
    }

    public interface ShowOverlaysListener extends StateListener {
        Task<Boolean> onShowOverlays();
    }

    public interface CastIntroListener extends StateListener {
        void onCastIntroAction(boolean show);
    }

    /** The programme info overlay */
    public interface InfoListener {
        Task<Boolean> setInfoVisible(boolean visible);

        void onInfoDismissed(boolean z);
    }

    /** The HD menu */
    public interface HdMenuListener {
        Task<Boolean> onHdMenuAction(boolean visible);

        void onMenuClosed(boolean cancelled);
    }

    /** The HD menu as app/HdOverlayManager names it */
    public interface Callback extends HdMenuListener {
        Task<Boolean> setMenuVisible(boolean visible);

        @Override
        default Task<Boolean> onHdMenuAction(boolean visible) {
            return setMenuVisible(visible);
        }
    }

    public void log(String request) {
        Log.d(tag, request + " in state " + state.name());
    }

    public <T> void register(Set<T> slot, T listener) {
        Log.d(tag, "Adding listener: " + listener.getClass().getName());
        slot.add(listener);
    }

    public <T> void attach(Set<T> slot, T listener) {
        register(slot, listener);
    }

    public InfoListener getInfoListener() {
        return infoSlot.isEmpty() ? null : infoSlot.iterator().next();
    }

    public HdMenuListener getHdMenuListener() {
        return key.isEmpty() ? null : key.iterator().next();
    }

    public void setState(State next, String reason) {
        Log.d(tag, "State " + state.name() + " -> " + next.name() + " for " + reason);
        State previous = state;
        state = next;
        // Info shown when the overlays went away is gone with them
        if (previous == State.SHOWING_INFO && next == State.IDLE) {
            for (InfoListener info : infoSlot) {
                info.onInfoDismissed(true);
            }
        }
    }

    /** Moves to the state once the listener's task completes with true; else the state stays. */
    public void transitionOnComplete(Task<Boolean> listenerTask, State next, String reason) {
        task = listenerTask;
        listenerTask.addOnCompleteListener(done -> {
            if (done.isSuccessful() && Boolean.TRUE.equals(done.getResult())) {
                setState(next, reason);
            } else {
                log("Transition to " + next.name() + " not made for " + reason);
            }
        });
    }

    /** The live overlay's delayed show (after a channel's info) is about to ask for the overlays. */
    public void onShowRunnable(String reason) {
        log(reason);
    }

    /** Straight to IDLE, for views that take the whole screen over the overlays. */
    public void requestIdle(String reason) {
        setState(State.IDLE, reason);
    }

    public void requestToHideOverlays() {
        log("requestToHideOverlays");
        if (state != State.SHOWING_OVERLAYS && state != State.SHOWING_HD_MENU) {
            log("Ignoring requestToHideOverlays");
            return;
        }
        for (StateListener listener : listeners) {
            if (listener instanceof OverlayListener) {
                transitionOnComplete(((OverlayListener) listener).onOverlayAction(false), State.IDLE,
                        "requestToHideOverlays");
            }
        }
    }

    /** From IDLE only: the controls show, and the state moves to SHOWING_OVERLAYS once they have. */
    public void requestToShowOverlays() {
        log("requestToShowOverlays");
        if (state != State.IDLE) {
            log("Ignoring requestToShowOverlays");
            return;
        }
        for (StateListener listener : listeners) {
            if (listener instanceof OverlayListener) {
                transitionOnComplete(((OverlayListener) listener).onOverlayAction(true), State.SHOWING_OVERLAYS,
                        "requestToShowOverlays");
            } else if (listener instanceof ShowOverlaysListener) {
                transitionOnComplete(((ShowOverlaysListener) listener).onShowOverlays(), State.SHOWING_OVERLAYS,
                        "requestToShowOverlays");
            }
        }
    }

    public void requestToShowLockedOverlays() {
        log("requestToShowLockedOverlays");
        for (StateListener listener : listeners) {
            if (listener instanceof OverlayListener) {
                transitionOnComplete(((OverlayListener) listener).onOverlayVisibilityChange(true),
                        State.SHOWING_OVERLAYS_LOCKED, "requestToShowLockedOverlays");
            }
        }
    }

    public void hideHdMenu() {
        requestToHideHdMenu();
    }

    public void requestToHideHdMenu() {
        log("requestToHideHdMenu");
        HdMenuListener hdMenu = getHdMenuListener();
        if (hdMenu == null || state != State.SHOWING_HD_MENU) {
            log("Ignoring requestToHideHdMenu");
            return;
        }
        transitionOnComplete(hdMenu.onHdMenuAction(false), State.SHOWING_OVERLAYS, "requestToHideHdMenu");
    }

    public void requestToHideInfo() {
        log("requestToHideInfo");
        InfoListener info = getInfoListener();
        if (info == null || state != State.SHOWING_INFO) {
            log("Ignoring requestToHideInfo");
            return;
        }
        transitionOnComplete(info.setInfoVisible(false), State.SHOWING_OVERLAYS, "requestToHideInfo");
    }
}
