package core;

import com.bt.tve.otg.util.AppState;
import com.bt.tve.otg.util.ConnectivityUtils;

/** Hands the state the app starts in to the native library, once it has loaded: the network it is on. */
public final class StateInitialiser {

    public StateInitialiser(AppState state) {
        if (state != null && new NativeLoader().getStatus() == NativeLoader.Status.SO_LOADED) {
            ConnectivityUtils.refresh();
        }
    }
}
