package o;

import com.bt.tve.otg.reporting.Analytics;

/** Reports a playback that waits on sign-in or an access request instead of starting. */
public final class SessionReporter {
    private SessionReporter() {
    }

    public static void report(String assetId, String source, String contentId, String title, String id, String type) {
        Analytics.log("Playback waits on access: " + title + " (" + type + " " + id + ", asset " + assetId
                + ", content " + contentId + ") from " + source);
    }
}
