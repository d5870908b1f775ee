package o;

/** A request to record an episode, or with its series the whole series, on the set-top box. */
public class RecordableItem {
    private final String episodeId;
    private final String seriesId;
    private final String requestType;
    private final String extra;
    private final long timestamp;

    public RecordableItem(String episodeId, String seriesId, String requestType, String extra, long timestamp) {
        this.episodeId = episodeId;
        this.seriesId = seriesId;
        this.requestType = requestType;
        this.extra = extra;
        this.timestamp = timestamp;
    }

    public String getEpisodeId() {
        return this.episodeId;
    }

    public String getSeriesId() {
        return this.seriesId;
    }

    public String getRequestType() {
        return this.requestType;
    }

    public String getExtra() {
        return this.extra;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public String toString() {
        return this.requestType + "/" + this.episodeId + "/" + this.seriesId;
    }
}
