package o;

import com.bt.tve.otg.reporting.Analytics;

/**
 * Reports a playback that waits on sign-in or an access request instead of starting, or an item's
 * trailer that starts (the details header's trailer entry).
 */
public final class SessionReporter {
    private SessionReporter() {
    }

    public static void report(String assetId, String source, String contentId, String title, String id, String type) {
        report(assetId, source, contentId, title, id, type, false);
    }

    /** trailer: the item's trailer starts at once; it waits on no access */
    public static void report(String assetId, String source, String contentId, String title, String id, String type, boolean trailer) {
        Analytics.log((trailer ? "Trailer starts: " : "Playback waits on access: ") + title + " (" + type + " " + id
                + ", asset " + assetId + ", content " + contentId + ") from " + source);
    }
}
