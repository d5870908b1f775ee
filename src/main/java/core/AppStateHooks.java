package core;

import com.bt.tve.otg.util.AppState;

import java.util.function.Supplier;

/** Where the start-up code finds the app's state. */
public final class AppStateHooks {
    public static Supplier<AppState> instanceSupplier;

    private AppStateHooks() {
    }
}
