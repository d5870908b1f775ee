package o;

import model.ContentItem;

import analytics.ConvivaDelegate;
import android.graphics.Point;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.util.CrashReporter;

import java.util.HashMap;

/**
 * Drives one player through the states NONE, REQUESTING_AUTH, PLAYBACK and RELEASING, and sends
 * results to the listener.
 */
public class PlayerController extends TagHolder {
    public static final String TAG = "PlayerController";
    final View view;
    final ViewGroup container;
    public DrmPlayer player;
    final Listener listener;
    public State state = State.NONE;
    /**
     * Keyed by the time in milliseconds, so two state changes in the same millisecond keep only
     * the later message. Sent with the crash report when playback is requested while releasing.
     */
    private final HashMap<String, Object> stateLog = new HashMap<>();
    private boolean sizeToggled = false;
    PlaybackContext pendingRequest;
    PlaybackAsyncRequest pendingTracker;

    /**
     * Every state change goes through here so that it is both logged and kept in stateLog.
     */
    public final void setState(State newState) {
        String message = "Changing state from " + this.state.name() + " to " + newState.name();
        this.stateLog.put(String.valueOf(System.currentTimeMillis()), message);
        Log.d(getTag(), message);
        this.state = newState;
    }

    public PlayerController(View v, ViewGroup container, Listener listener) {
        super(TAG);
        this.view = v;
        this.container = container;
        this.listener = listener;
    }

    /**
     * A request equal to the one being authorized or played is dropped. Any other request replaces
     * the current one.
     */
    public final void requestPlayback(PlaybackContext request) {
        logCall("requestPlayback");
        switch (this.state) {
            case REQUESTING_AUTH:
                if (this.pendingTracker != null && request.equals(this.pendingTracker.request)) {
                    logCall("Ignoring repeat request for " + request);
                    return;
                }
                break;
            case PLAYBACK:
                // Assumes player is set whenever state is PLAYBACK. onConnected assigns it
                // straight after switching state.
                if (request.equals(this.player.drmUrls.session)) {
                    logCall("Ignoring repeat request for " + request);
                    return;
                }
                break;
            default:
                break;
        }
        // Only the PLAYBACK branch stores a new pending request, so requests in other states
        // discard any older one.
        this.pendingRequest = null;
        switch (this.state) {
            case REQUESTING_AUTH:
                // Drop the running authorization and start again for the new request
                reportError(null);
            // REQUESTING_AUTH falls through to here after cancelling, so the new request gets a
            // fresh authorization and analytics session.
            case NONE:
                setState(State.REQUESTING_AUTH);
                final ConvivaDelegate contextSub = ConvivaDelegate.create(AppContext.getInstance().getUserInfo(), ConvivaMapper.deviceInfo(), ConvivaMapper.requestInfo(request));
                this.pendingTracker = new PlaybackAsyncRequest(request, contextSub, new PlayerControllerCallback(this, request, contextSub));
                this.pendingTracker.setExecutor(TrackerEvent.ExecutorType.START_STOP_PLAY);
                return;
            case PLAYBACK:
                // The request is only stored here and this method does not start it. The current
                // player is released first.
                this.pendingRequest = request;
                this.player.release();
                return;
            case RELEASING:
                CrashReporter.logException(this.stateLog, new IllegalStateException());
                this.listener.onError(request.content, ConnectivityProvider.create("P256", "Playback requested from releasing state", "IllegalStateException: Playback requested in releasing state", null));
                return;
            default:
                return;
        }
    }

    /**
     * Returns true whenever a session exists, even when its state blocks the pause and only a
     * warning is logged.
     */
    public final boolean pause() {
        logCall("pause");
        if (this.state == State.PLAYBACK) {
            DrmPlayer drmPlayer = this.player;
            Log.d(drmPlayer.getTag(), "Pause");
            PlayerSession session = drmPlayer.session;
            if (session != null) {
                session.logCall("pause");
                if (session.state != PlayerSession.State.PLAYBACK) {
                    Log.w(session.getTag(), "Cannot pause in state " + session.state);
                } else {
                    VideoPlayer videoSensor = session.videoPlayer;
                    Log.d(VideoPlayer.TAG, "pause");
                    videoSensor.engine.setPlaying(false);
                }
                return true;
            }
            Log.e(drmPlayer.getTag(), "Call to pause with no player");
            return false;
        }
        logCall("Ignoring pause when not in playback");
        return false;
    }

    public final void resume() {
        logCall("resume");
        if (this.state == State.PLAYBACK) {
            DrmPlayer drmPlayer = this.player;
            PlayerSession session = drmPlayer.session;
            if (session != null) {
                session.logCall("resume");
                if (session.state == PlayerSession.State.PLAYBACK) {
                    VideoPlayer videoSensor = session.videoPlayer;
                    Log.d(VideoPlayer.TAG, "resume");
                    videoSensor.engine.setPlaying(true);
                    return;
                }
                Log.w(session.getTag(), "Cannot resume in state " + session.state);
            } else {
                Log.e(drmPlayer.getTag(), "Call to resume with no player");
            }
        } else {
            logCall("Ignoring resume when not in playback");
        }
    }

    public final void seek(long positionToSeekTo) {
        logCall("seek");
        if (this.state == State.PLAYBACK) {
            DrmPlayer drmPlayer = this.player;
            PlayerSession session = drmPlayer.session;
            if (session != null) {
                session.logCall("seek");
                // Seeking is accepted while the session is still preparing, not only during
                // playback.
                if (session.state != PlayerSession.State.PREPARING && session.state != PlayerSession.State.PLAYBACK) {
                    Log.d(session.getTag(), "MediaPlayer not ready - ignoring seek");
                    return;
                }
                session.videoPlayer.seekTo(positionToSeekTo);
                return;
            }
            Log.e(drmPlayer.getTag(), "Call to seek with no drmPlayer");
        } else {
            logCall("Ignoring seek when not in playback");
        }
    }

    /**
     * Switches the scale mode between 1 and 2. Returns true only when the new mode is 2, and false
     * when there is no session or no playback.
     */
    public final boolean toggleVideoSize() {
        logCall("toggleVideoSize");
        if (this.state == State.PLAYBACK) {
            DrmPlayer drmPlayer = this.player;
            boolean newValue = false;
            if (drmPlayer.session != null) {
                VideoPlayer videoSensor = drmPlayer.session.videoPlayer;
                if (videoSensor.engine.getScaleMode() == 2) {
                    videoSensor.engine.setScaleMode(1);
                } else {
                    videoSensor.engine.setScaleMode(2);
                    newValue = true;
                }
                videoSensor.updateLayout();
                return newValue;
            }
            Log.e(drmPlayer.getTag(), "Call to toggleVideoSize with no drmPlayer");
        } else {
            logCall("Ignoring toggleVideoSize when not in playback");
        }
        return false;
    }

    public final void stop() {
        logCall("stop");
        if (this.state == State.PLAYBACK) {
            this.player.stop();
        } else {
            logCall("Ignoring stop when not in playback");
        }
    }

    /**
     * Only NONE and RELEASING call onReleased directly. Cancelling authorization moves to
     * RELEASING without calling it. PLAYBACK with no player does nothing.
     */
    public final void release() {
        logCall("release");
        switch (this.state) {
            case PLAYBACK:
                if (this.player != null) {
                    this.player.release();
                    return;
                }
                return;
            case NONE:
            case RELEASING:
                logCall("Calling onReleased again");
                this.listener.onReleased();
                return;
            case REQUESTING_AUTH:
                reportError(null);
                setState(State.RELEASING);
                return;
            default:
                return;
        }
    }

    public final boolean supportsAd() {
        if (this.state == State.PLAYBACK) {
            // Like hdAvailable and subtitlesAvailable, this expects a session to exist in
            // PLAYBACK.
            return this.player.session.videoPlayer.supportsAd;
        }
        Log.w(getTag(), "Invalid call to supportsAD when not in playback");
        return false;
    }

    public final boolean hdAvailable() {
        boolean available = false;
        if (this.state == State.PLAYBACK) {
            VideoPlayer videoSensor = this.player.session.videoPlayer;
            // A negative maxResolution means the content is not loaded yet, and the result stays
            // false.
            if (videoSensor.maxResolution < 0) {
                Log.w(VideoPlayer.TAG, "Call to hdAvailable before content is loaded");
            } else {
                // The display size is looked up only for the debug log.
                if (Log.enabled()) {
                    if (videoSensor.maxResolution <= videoSensor.hdThreshold) {
                        Point displaySize = DisplayUtils.getDisplaySize(videoSensor.videoView.getContext());
                        Log.d(VideoPlayer.TAG, "HD not available with display resolution: " + displaySize);
                    }
                }
                // HD needs maxResolution strictly above hdThreshold and neither limit set. With a
                // threshold of 720, 1080 gives true and 720 gives false.
                available = (videoSensor.hdLimits.deviceLimited || videoSensor.hdLimits.contentLimited || videoSensor.maxResolution <= videoSensor.hdThreshold) ? false : true;
            }
        } else {
            Log.w(getTag(), "Invalid call to hdAvailable when not in playback");
        }
        return available;
    }

    public final boolean subtitlesAvailable() {
        if (this.state == State.PLAYBACK) {
            return this.player.session.videoPlayer.subtitles != null;
        } else {
            Log.w(getTag(), "Invalid call to subtitlesAvailable when not in playback");
            return false;
        }
    }

    public final void logCall(String message) {
        // The check avoids building the message string when logging is off.
        if (Log.enabled()) {
            Log.d(getTag(), "Call to " + message + " when in state " + this.state);
        }
    }

    /**
     * Cancels the authorization only while it is still running, then clears pendingTracker.
     * Returns whether a cancel was sent. A null error is passed when a request is superseded or
     * released.
     */
    public boolean reportError(ConnectivityProvider connectivityError) {
        boolean sent = false;
        if (this.pendingTracker != null && !this.pendingTracker.isCancelled() && !this.pendingTracker.getStatus().equals(AsyncTask.Status.FINISHED)) {
            this.pendingTracker.endSession(connectivityError);
            this.pendingTracker = null;
            sent = true;
        }
        Log.d(TAG, "error reported to Conviva: " + sent);
        return sent;
    }

    static int maxBitrate(boolean postPaywall) {
        StringBuilder value = new StringBuilder();
        // The instance is discarded, and only its construction before the native call matters.
        new Jni();
        // The native call writes its result into the builder. An empty or non-numeric result falls
        // back to the default below.
        Jni.bt_get_max_bitrate(postPaywall, value);
        if (value.length() > 0) {
            try {
                return Integer.parseInt(value.toString());
            } catch (NumberFormatException e) {
                Log.e(TAG, "Failed to parse max bitrate from " + value);
            }
        }
        // Fallback when the native layer gives no usable value
        return 20000000;
    }

    /**
     * What the controller and its playback session report: the auth result first, then the
     * media's progress in the session's order.
     */
    public interface Listener {
        void onPlaying(PlaybackInfo request);

        void onChannelOffline(PlaybackStatusResponse channelError);

        void onError(ContentItem contextSub, ConnectivityProvider connectivityError);

        void onEnded(ContentItem contextSub, ConnectivityProvider connectivityError);

        void onBuffering(ContentItem contextSub);

        void onPlay(PlaybackInfo drmUrls);

        void onPrepared(ContentItem contextSub);

        void onReleased();

        void onProgress(ContentItem contextSub, long position);

        void onPaused(ContentItem contextSub);

        /** The engine has stopped; listeners that keep no engine state ignore it. */
        default void onStop() {
        }
    }

    /**
     * RELEASING is entered here only by releasing during authorization.
     */
    public enum State {
        NONE,
        REQUESTING_AUTH,
        PLAYBACK,
        RELEASING
    }
}
