package o;

import android.app.Activity;

import com.bt.tve.otg.TVEApplication;

/**
 * The offline player's controls setting: in picture-in-picture they hide as soon as a download is
 * ready, else they show for their time first.
 */
public final class ControlsConfig {
    private ControlsConfig() {
    }

    public static boolean hideControlsOnStart() {
        final Activity current = TVEApplication.getInstance().getCurrentActivity();
        return current != null && current.isInPictureInPictureMode();
    }
}
