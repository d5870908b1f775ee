package app;

import model.ContentItem;

/** A series of a brand, whose episodes play one by one. */
public class Series {

    /** One episode of a series. */
    public static class Episode extends ContentItem {
    }
}
