package o;

import app.Navigator;
import com.bt.tve.otg.reporting.Analytics;
import model.ContentItem;

/** Opens the screen that a launch names for an asset, and reports a screen that a launch shows for content. */
public final class ScreenRouter {
    private ScreenRouter() {
    }

    public static void openForAsset(AnalyticsEvent screen, String pageContext, HTTPTask section, String autoPlayAssetId,
            DiscoveryFeedItem asset) {
        Navigator.navigate(screen, pageContext, section, autoPlayAssetId, asset);
    }

    /** The screen shown for the content (the sign-in before a play), with the content's place in its list; -1 for none. */
    public static void openForContent(AnalyticsEvent screen, String source, HTTPTask section, ContentItem content, int index) {
        Analytics.trackEpisode(screen, source, section, content.getTracking(), content, null, index);
    }
}
