package o;

/** The screen that loads a feed for a list: it loads it again on the list's retry. */
public interface FeedController {
    void reload();
}
