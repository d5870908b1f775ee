package o;

/**
 * An entry of a discovery feed, known by its id and shown with its title.
 */
public interface FeedItem {
    String getId();

    String getTitle();
}
