package o;

/** How a tile leads to its item: from a feed, or a medium or small tile of a carousel. */
public enum LinkType {
    FEED, MEDIUM, SMALL
}
