package o;

import kotlin.jvm.internal.Intrinsics;

import com.bt.tv.common.reporting.Log;
import o.endCurrentSession;
import kotlin.jvm.functions.Function0;
import o.getJSON_KEY_DISPLAY_NAMEcredentials_play_services_auth_release;
import o.notifyFailedToResumeSession;

/**
 * Player view model state: two eagerly created events, two lazily created ones, an overlay state
 * manager and a current index.
 */
public class AndroidLoggingInterface extends getJSON_KEY_DISPLAY_NAMEcredentials_play_services_auth_release {
    public IJsonInterface overlayStateManager;
    final notifyFailedToResumeSession lazyEvent;
    final LiveEvent<PlayerEvent> playerEvent;
    int currentIndex;
    final LiveEvent<String> stringEvent;
    final notifyFailedToResumeSession lazyOtherEvent;
    final String tag = "PlayerViewModel";

    public AndroidLoggingInterface() {
        this.stringEvent = new LiveEvent<>();
        Function0 eventFactory = AndroidLoggingInterface$LazyEventFactory.INSTANCE;
        Intrinsics.checkNotNullParameter(eventFactory, "");
        this.lazyEvent = (notifyFailedToResumeSession) new endCurrentSession(eventFactory);
        Function0 otherEventFactory = AndroidLoggingInterface$LazyOtherEventFactory.INSTANCE;
        Intrinsics.checkNotNullParameter(otherEventFactory, "");
        this.lazyOtherEvent = (notifyFailedToResumeSession) new endCurrentSession(otherEventFactory);
        this.playerEvent = new LiveEvent<>();
        // Starts at -1, which is not a valid list index.
        this.currentIndex = -1;
        this.overlayStateManager = new IJsonInterface();
    }

    @Override // o.getJSON_KEY_DISPLAY_NAMEcredentials_play_services_auth_release
    public final void IconCompatParcelizer() {
        Log.d(this.tag, "onCleared");
        // This teardown runs once, because the field is set to null below.
        IJsonInterface stateManager = this.overlayStateManager;
        if (stateManager != null) {
            Log.d(this.tag, "destroying PlayerOverlayStateManager");
            // The IDLE state is set while listeners are still registered, before the task is
            // cancelled.
            stateManager.setState(IJsonInterface.State.IDLE, "destroy");
            SimpleJsonInterface.cancel((SimpleJsonInterface.Cancellable) stateManager.task);
            // This loop only logs, so it is skipped when logging is off.
            if (Log.enabled()) {
                for (IJsonInterface.Listener listener : stateManager.listeners) {
                    Log.d(stateManager.tag, "Removing listener: ".concat(listener.getClass().getName()));
                }
            }
            stateManager.listeners.clear();
        }
        this.overlayStateManager = null;
        // The parent's clear runs after this object's teardown is finished.
        super.IconCompatParcelizer();
    }
}
