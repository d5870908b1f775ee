package app;

import com.bt.tve.otg.util.AppState;

/** The screen in front as HeaderBar's close looks it up: through AppState's keyed entry point. */
final class CurrentActivity {
    static Object holder() {
        return AppState.getInstance();
    }

    static Object resolve(Object[] args, int key, int check, int salt) {
        return AppState.dispatch(args, key, check, salt);
    }
}
