/*
 * Event holding a timestamp and a mutable tag map that starts with the given id under key
 * c3.cm.id.
 */
package app;

import java.util.HashMap;
import java.util.Map;

public final class TaggedEvent {
    final long timestamp;
    public final Map<String, String> tags;

    public interface Factory {
        TaggedEvent create();
    }

    public TaggedEvent(long timestamp, String id) {
        this.timestamp = timestamp;
        this.tags = new HashMap<>();
        this.tags.put("c3.cm.id", id);
    }

    public Factory factory;
}
