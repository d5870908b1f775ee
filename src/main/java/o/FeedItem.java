package o;

/**
 * An entry of a discovery feed, known by its id and shown with its title; or a menu's carousel,
 * which a feed fills (its address, the kind of its entries and how many it shows).
 */
public interface FeedItem {
    String getId();

    String getTitle();

    /** An entry is filled by no feed of its own: it has none of these */
    default int getMaxItems() {
        return 0;
    }

    default String getUrl() {
        return null;
    }

    default String getMediaType() {
        return null;
    }
}
