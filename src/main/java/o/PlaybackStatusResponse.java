package o;

/**
 * The stream status that a playback request answers with (native status -2) instead of a playback
 * auth: the channel that is off air. PlaybackAsyncRequest hands it to its callback as parsed.
 */
public final class PlaybackStatusResponse {
    @com.google.gson.annotations.SerializedName("channelTitle")
    public String channelTitle;
}
