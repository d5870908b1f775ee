package o;

import java.util.List;

/** The entries of a carousel with a hero, and whether the hero shows. */
public final class JonSnowPayload extends ItemState {
    final boolean heroShown;

    public JonSnowPayload(JonSnowItem item, List<FeedEntry> entries, boolean hasNextPage, boolean heroShown) {
        super(item, entries, hasNextPage, null, -1);
        this.heroShown = heroShown;
    }
}
