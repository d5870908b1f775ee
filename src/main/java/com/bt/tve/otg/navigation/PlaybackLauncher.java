package com.bt.tve.otg.navigation;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.model.DownloadItem;

import app.DownloadButton;
import o.HTTPTask;

/**
 * Sends the user to the player with what a download control offers when it cannot be downloaded:
 * an episode row's control plays its episode on demand (app.PlaybackLauncher.playProgramme).
 */
public final class PlaybackLauncher {
    private static final String TAG = "PlaybackLauncher";

    private PlaybackLauncher() {
    }

    public static void launch(DownloadItem downloadItem) {
        if (downloadItem instanceof DownloadButton.Request) {
            app.PlaybackLauncher.playProgramme(((DownloadButton.Request) downloadItem).getItem(), HTTPTask.DOWNLOADS, TAG);
        } else {
            Log.w(TAG, "Nothing to play for download item " + downloadItem.getId());
        }
    }
}
