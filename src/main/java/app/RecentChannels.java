package app;

import java.util.ArrayList;
import java.util.List;

/** The channels played from the guide, the latest first, each once. */
public final class RecentChannels {
    private static final List<String> ids = new ArrayList<>();

    private RecentChannels() {
    }

    public static synchronized void add(String channelId) {
        ids.remove(channelId);
        ids.add(0, channelId);
    }
}
