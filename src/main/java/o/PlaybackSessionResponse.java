package o;

public class PlaybackSessionResponse {

    public static final String TAG = "CastAuth";
    private static int instanceCount;
    @JsonField(value = "accessType")
    private String mAccessType;

    @JsonField(value = "channel")
    private ChannelInfo mChannel;

    @JsonField(value = "concurrencyPath")
    public String mConcurrencyPath;

    @JsonField(value = "concurrencyLock")
    public String mConcurrencyLock;

    /**
     * Starts at -1 rather than 0 so a response without this field can be told apart from a zero
     * interval; mElapsedWatchTimeSecs below uses the same default.
     */
    @JsonField(value = "concurrencyInterval")
    public int mConcurrencyInterval = -1;

    @JsonField(value = "contentUrl")
    public String mContentUrl;

    @JsonField(value = "continueWatchingUrl")
    public String mContinueWatchingUrl;

    @JsonField(value = "continueWatchingInterval")
    public int mContinueWatchingInterval;

    @JsonField(value = "elapsedWatchedTime")
    public int mElapsedWatchTimeSecs = -1;

    @JsonField(value = "cookies")
    public String[] mCookies;

    @JsonField(value = "vsid")
    public String mVSID;

    @JsonField(value = "hasDRM")
    public boolean mHasDRM;

    @JsonField(value = "cid")
    public String mCorrelationId;

    @JsonField(value = "laUrl")
    public String mLicenceURLOverride;

    @JsonField(value = "stopPlaybackUrl")
    public String mStopPlaybackUrl;

    @JsonField(value = "stopPlaybackToken")
    public String mStopPlaybackToken;

    @JsonField(value = "maxSessionLength")
    public int mMaxSessionLength;

    @JsonField(value = "customData")
    public String mCustomData;

    @JsonField(value = "headers")
    private String[] mHeaders;

    @JsonField(value = "sessionId")
    private String mSessionId;

    @JsonField(value = "deviceId")
    public String mDeviceId;

    @JsonField(value = "type")
    private String mType;

    public OkHttp3Instrumentation instrumentation;

    /**
     * Each instance takes the next value of the static counter, so ids follow creation order
     * within the process.
     */
    private final int id = instanceCount++;

    private PlaybackSessionResponse(){
    }

    /**
     * Equality compares only the id, so two instances with identical fields are never equal unless
     * they are the same instance.
     */
    public boolean equals(Object obj) {
        return (obj instanceof PlaybackSessionResponse) && id == ((PlaybackSessionResponse) obj).id;
    }

    public String toString() {
        return id + ": " + mContentUrl + " " + super.toString();
    }
}
