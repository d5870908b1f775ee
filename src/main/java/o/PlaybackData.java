/*
 * Holds a playback session description that Gson fills from JSON through the SerializedName keys:
 * content and licence URLs, DRM flag, cookies, headers, concurrency and continue-watching
 * settings, and stop-playback details. Each instance takes a sequence number from a static
 * counter, and equality compares only that number, so two objects with identical fields are still
 * unequal.
 */
package o;

import com.google.gson.annotations.SerializedName;


public class PlaybackData {

    public static final String TAG = "CastAuth";
    /**
     * Shared by every instance and raised by each construction.
     */
    private static int instanceCount;
    @SerializedName("accessType")
    private String mAccessType;

    @SerializedName("channel")
    private PlaybackInfo.TvChannel mChannel;

    @SerializedName("concurrencyPath")
    public String mConcurrencyPath;

    @SerializedName("concurrencyLock")
    public String mConcurrencyLock;

    /**
     * -1 stays when the JSON has no concurrencyInterval key, since Gson runs the no-arg
     * constructor and its initialisers.
     */
    @SerializedName("concurrencyInterval")
    public int mConcurrencyInterval = -1;

    @SerializedName("contentUrl")
    public String mContentUrl;

    @SerializedName("continueWatchingUrl")
    public String mContinueWatchingUrl;

    @SerializedName("continueWatchingInterval")
    public int mContinueWatchingInterval;

    /**
     * -1 likewise marks that elapsedWatchedTime was absent.
     */
    @SerializedName("elapsedWatchedTime")
    public int mElapsedWatchTimeSecs = -1;

    @SerializedName("cookies")
    public String[] mCookies;

    @SerializedName("vsid")
    public String mVSID;

    @SerializedName("hasDRM")
    public boolean mHasDRM;

    @SerializedName("cid")
    public String mCorrelationId;

    @SerializedName("laUrl")
    public String mLicenceURLOverride;

    @SerializedName("stopPlaybackUrl")
    public String mStopPlaybackUrl;

    @SerializedName("stopPlaybackToken")
    public String mStopPlaybackToken;

    @SerializedName("maxSessionLength")
    public int mMaxSessionLength;

    @SerializedName("customData")
    public String mCustomData;

    @SerializedName("headers")
    private String[] mHeaders;

    @SerializedName("sessionId")
    private String mSessionId;

    @SerializedName("deviceId")
    public String mDeviceId;

    @SerializedName("type")
    private String mType;

    public app.PlaybackRequest instrumentation;

    /**
     * Taken at construction, so parsed objects get numbers too, in creation order.
     */
    private final int id = instanceCount++;

    private PlaybackData(){
    }

    public boolean equals(Object obj) {
        return (obj instanceof PlaybackData) && id == ((PlaybackData) obj).id;
    }

    /**
     * Prints the id, then the content URL, then Object.toString's class name and identity hash.
     */
    public String toString() {
        return id + ": " + mContentUrl + " " + super.toString();
    }
}
