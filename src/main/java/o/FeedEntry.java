package o;

/** An entry of a feed's page (FeedResponse.mEntries). */
public interface FeedEntry extends FeedItem {
}
