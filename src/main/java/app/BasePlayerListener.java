package app;

/**
 * What the player engine ({@link DrmPlayer}) reports to the playback session that owns it. Each
 * event does nothing unless the session overrides it.
 */
public abstract class BasePlayerListener {
    /** The name the session logs under. */
    protected final String logName;

    protected BasePlayerListener(String logName) {
        this.logName = logName;
    }

    /** The log tag of one session: its name and its instance, as two sessions may overlap. */
    protected final String buildLogTag(String name) {
        return name + "@" + Integer.toHexString(System.identityHashCode(this));
    }

    protected final String getLogTag() {
        return buildLogTag(this.logName);
    }

    /** The engine that plays this session's stream, given once it is created. */
    public void setDrmPlayer(DrmPlayer drmPlayer) {
    }

    public void onMediaReady() {
    }

    public void onMediaBuffering() {
    }

    public void onMediaBufferingEnd() {
    }

    /** Playback started, with the video and audio codecs in use. */
    public void onMediaPlaying(String videoCodec, String audioCodec) {
    }

    public void onMediaResumed() {
    }

    public void onMediaPaused() {
    }

    public void onMediaProgress(long positionMs) {
    }

    public void onMediaStopped() {
    }

    public void onMediaEnded() {
    }

    /** The engine failed: the error code, its message and the detail for the report. */
    public void onMediaError(String code, String message, String detail) {
    }

    public void onWarning(String warning) {
    }

    /** The engine has let go of its player. */
    public void onReleased() {
    }
}
