package o;

/**
 * JSON-mapped playback fields; the elapsed time and interval values are plain ints.
 */
public class PlaybackResponse {
    @JsonName(value = "elapsedWatchedTime")
    private int elapsedWatchTime;
    @JsonName(value = "continueWatchingInterval")
    private int continueWatchingInterval;
    @JsonName(value = "contentUrl")
    private String contentUrl;
}
