package app;

import com.bt.tv.common.reporting.Log;

/** The last content that playback was asked for, and its type: the anchor that continue watching reports on (WatchProgressNotifier). */
public final class PlaybackHistory {

    private PlaybackHistory() {
    }

    public static void record(String contentId, String contentType) {
        Log.d("PlaybackHistory", "Play " + contentType + " " + contentId);
        WatchProgressNotifier.setAnchor(contentId, contentType);
    }
}
