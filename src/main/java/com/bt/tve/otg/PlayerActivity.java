package com.bt.tve.otg;

import android.os.Bundle;

import com.bt.tve.otg.reporting.ErrorActions;
import com.bt.tve.otg.reporting.ErrorReporter;
import com.bt.tve.otg.reporting.ErrorResponse;

import o.SecondScreenManager;

/**
 * The player screen. It watches for external displays, and ends playback with an error when the
 * content may not be shown on them.
 */
public class PlayerActivity extends BaseActivity {
    public static final String TAG = PlayerActivity.class.getSimpleName();
    /** The error that stopped playback, or null. */
    public ErrorResponse playerError;
    private SecondScreenManager secondScreenManager;

    /** The download that a player plays (its "param_download_id"), or null. */
    private static String playingDownloadId;

    public static boolean isPlaying(String downloadId) {
        return downloadId != null && downloadId.equals(playingDownloadId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        secondScreenManager = new SecondScreenManager(this);
        playingDownloadId = getIntent().getStringExtra("param_download_id");
    }

    @Override
    protected void onDestroy() {
        if (playingDownloadId != null && playingDownloadId.equals(getIntent().getStringExtra("param_download_id"))) {
            playingDownloadId = null;
        }
        super.onDestroy();
    }

    /** Stops playback because of the screen mirroring error, which closes the player when dismissed. */
    public void notifySecondScreen(ErrorResponse error) {
        playerError = error;
        ErrorReporter.report(error, new ErrorActions() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
    }
}
