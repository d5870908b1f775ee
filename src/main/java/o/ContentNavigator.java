package o;

import com.bt.tve.otg.util.GsonParser;

import model.ContentItem;

/** Opens an item's details page as a packshot's tap does, from the rail and section it was tapped in. */
public final class ContentNavigator {
    private ContentNavigator() {
    }

    public static void open(ContentItem item, String railInfo, HTTPTask origin) {
        AssetLauncher.show(GsonParser.fromJson(GsonParser.toJson(item), DiscoveryFeedItem.class), railInfo, origin);
    }
}
