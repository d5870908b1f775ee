package app;

/** The Conviva key and gateway under the name the playback payload reads them by: ConvivaTracking's. */
public final class StatsConfig {
    public static final StatsConfig INSTANCE = new StatsConfig();

    private StatsConfig() {
    }

    public static String getGatewayUrl() {
        return ConvivaTracking.getGatewayUrl();
    }

    public static String getKey() {
        return ConvivaTracking.getKey();
    }
}
