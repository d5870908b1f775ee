package app;

import android.app.Activity;

import o.ScreenLockCallback;
import o.ScreenLockHelper;

/** The offline player's name for the player's swipe lock, o.ScreenLockHelper. */
public final class LockTouchHandler extends ScreenLockHelper {
    public LockTouchHandler(ScreenLockCallback callback, Activity activity) {
        super(callback, activity);
    }
}
