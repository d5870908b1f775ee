package o;

import java.util.List;

/**
 * What is in the foreground: items are added to it with the list that they go with; it takes a
 * rebuilt entry state (o/TrackerController).
 */
public interface Foreground extends StateConsumer {
    void add(Object item, List list);
}
