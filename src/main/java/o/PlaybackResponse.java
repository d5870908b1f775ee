/*
 * Gson model of a playback response whose JSON keys map to fields through SerializedName; for
 * example, elapsedWatchedTime fills elapsedWatchTime.
 */
package o;

import com.google.gson.annotations.SerializedName;


public class PlaybackResponse {
    @SerializedName("elapsedWatchedTime")
    int elapsedWatchTime;
    @SerializedName("continueWatchingInterval")
    private int continueWatchingInterval;
    @SerializedName("contentUrl")
    private String contentUrl;
}
