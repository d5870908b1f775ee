package app;

import o.ConnectivityProvider;
import o.DiscoveryFeedItem;

/** The overflow menu of a packshot card, with the entries that act on the card's item. */
public final class OverflowMenu {
    private OverflowMenu() {
    }

    /** Hears the removal of an item from its list through the menu. */
    public interface ItemListener {
        /** The user asked for the item to be removed. */
        void onItemRemoved(DiscoveryFeedItem item);

        /**
         * The removal finished: error is null when it succeeded, and index is the item's place in
         * the list.
         */
        void onItemError(int index, DiscoveryFeedItem item, ConnectivityProvider error);
    }
}
