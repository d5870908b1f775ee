package com.bt.tve.otg.navigation;

import android.os.Bundle;

import com.bt.tve.otg.PlayerActivity;
import com.bt.tve.otg.model.DownloadItem;

/**
 * Sends the user to the player with what a download control offers when it cannot be downloaded:
 * the player screen for its asset, as o/Request does for the download button.
 */
public final class PlaybackLauncher {
    private static final String TAG = "PlaybackLauncher";

    private PlaybackLauncher() {
    }

    public static void launch(DownloadItem downloadItem) {
        Bundle playerArguments = new Bundle();
        playerArguments.putString("PARAM_ASSET_ID", downloadItem.getId());
        PlayerActivity.start(playerArguments, TAG);
    }
}
