package app;

import android.app.Activity;

import com.bt.tve.otg.TVEApplication;

/** The app as the player's overlays read it: the screen in front and the time corrected by the device clock's offset. */
public final class TrackerController {
    private static final TrackerController INSTANCE = new TrackerController();

    private TrackerController() {
    }

    public static TrackerController getInstance() {
        return INSTANCE;
    }

    public long getCurrentTimeMs() {
        return TVEApplication.getInstance().getAdjustedTime();
    }

    public Activity getActivity() {
        return TVEApplication.getInstance().getCurrentActivity();
    }
}
