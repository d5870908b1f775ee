package app;

import com.bt.tv.common.reporting.Log;

/** The last content that playback was asked for, and its type. */
public final class PlaybackHistory {
    static String lastContentId;
    static String lastContentType;

    private PlaybackHistory() {
    }

    public static void record(String contentId, String contentType) {
        Log.d("PlaybackHistory", "Play " + contentType + " " + contentId);
        lastContentId = contentId;
        lastContentType = contentType;
    }
}
