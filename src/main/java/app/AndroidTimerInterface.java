package app;

import android.os.Bundle;

import com.bt.tve.otg.PlayerActivity;

/** Starts the player screen with a playback request, which the player takes back by its key. */
public final class AndroidTimerInterface {
    private AndroidTimerInterface() {
    }

    public static void launch(InstrumentedOutputStream request) {
        Bundle arguments = new Bundle();
        arguments.putInt("PARAM_PLAYER_REFERENCE", PlaybackLauncher.register(request));
        arguments.putString("PARAM_ASSET_ID", request.contentId);
        PlayerActivity.start(arguments, request.source);
    }
}
