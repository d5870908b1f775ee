package core;

import com.bt.tve.otg.util.AppState;

/** Sets up the app's core at start-up: opens its stored state through the hook. */
public final class CoreInitialiser {
    public final AppState state;

    public CoreInitialiser() {
        state = AppStateHooks.instanceSupplier.get();
    }
}
