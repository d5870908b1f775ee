package o;

import java.util.List;

/** Takes the entries that a carousel with a hero shows, for the page's analytics. */
public interface AnalyticsSink {
    void setCarousel(JonSnowItem item, List<FeedEntry> entries, String section);
}
