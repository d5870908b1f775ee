package o;

import model.ContentItem;

import analytics.ConvivaDelegate;
import android.graphics.Point;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.util.CrashReporter;

import androidx.media3.common.C;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import app.DrmPlayer;
import app.PlayerSessionReporter;

import java.util.HashMap;

/**
 * Drives one player through the states NONE, REQUESTING_AUTH, PLAYBACK and RELEASING, and sends
 * results to the listener.
 */
public class PlayerController extends TagHolder {
    public static final String TAG = "PlayerController";
    final View view;
    final ViewGroup container;
    /** The playback session while in PLAYBACK; its engine is the player. */
    public PlayerSessionReporter session;
    final Listener listener;
    public State state = State.NONE;
    /**
     * Keyed by the time in milliseconds, so two state changes in the same millisecond keep only
     * the later message. Sent with the crash report when playback is requested while releasing.
     */
    private final HashMap<String, Object> stateLog = new HashMap<>();
    private boolean sizeToggled = false;
    PlaybackRequest pendingRequest;
    /** The request last asked for, which restart asks for again. */
    private PlaybackRequest lastRequest;
    AuthorizationTask pendingTracker;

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
    public final void requestPlayback(PlaybackRequest request) {
        logCall("requestPlayback");
        this.lastRequest = request;
        switch (this.state) {
            case REQUESTING_AUTH:
                if (this.pendingTracker != null && request.equals(this.pendingTracker.request)) {
                    logCall("Ignoring repeat request for " + request);
                    return;
                }
                break;
            case PLAYBACK:
                // Assumes session is set whenever state is PLAYBACK. onConnected assigns it
                // straight after switching state.
                if (request.equals(this.session.config.session)) {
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
                final ConvivaDelegate contextSub = ConvivaDelegate.create(TVEApplication.getInstance(), ConvivaMapper.deviceInfo(), ConvivaMapper.requestInfo(request));
                this.pendingTracker = new AuthorizationTask(request, contextSub, new PlayerControllerCallback(this, request, contextSub));
                this.pendingTracker.executeOn(TaskQueues.Queue.START_STOP_PLAY);
                return;
            case PLAYBACK:
                // The request is only stored here; onSessionReleased starts it once the current
                // player is released.
                this.pendingRequest = request;
                this.session.release();
                return;
            case RELEASING:
                CrashReporter.logException(this.stateLog, new IllegalStateException());
                this.listener.onError(request.content, ConnectivityProvider.create("P256", "Playback requested from releasing state", "IllegalStateException: Playback requested in releasing state", null));
                return;
            default:
                return;
        }
    }

    public final void start(PlaybackRequest request) {
        requestPlayback(request);
    }

    public final void play(PlaybackRequest request) {
        requestPlayback(request);
    }

    /**
     * Asks for the last request again: a new authorisation and session, from where it was last
     * watched. A session that plays is let go first, as an equal request would be dropped as a repeat.
     */
    public final void restart() {
        logCall("restart");
        if (this.lastRequest == null) {
            return;
        }
        if (this.state == State.PLAYBACK) {
            this.pendingRequest = this.lastRequest;
            this.session.release();
        } else {
            requestPlayback(this.lastRequest);
        }
    }

    /** Pauses what plays, or plays on what is paused. */
    public final void togglePlayPause() {
        if (this.state == State.PLAYBACK && this.session.isPaused()) {
            resume();
        } else {
            pause();
        }
    }

    /** Whether the video is at least as wide as it is tall; true while its size is unknown. */
    public final boolean isLandscape() {
        DrmPlayer engine = this.state == State.PLAYBACK ? this.session.player : null;
        VideoSize size = engine != null ? engine.holder.exoPlayer.getVideoSize() : VideoSize.UNKNOWN;
        return size.width >= size.height;
    }

    /**
     * Returns true whenever a session exists, even when its state blocks the pause and only a
     * warning is logged.
     */
    public final boolean pause() {
        logCall("pause");
        if (this.state == State.PLAYBACK) {
            PlayerSessionReporter session = this.session;
            Log.d(PlayerSessionReporter.TAG, "Pause");
            DrmPlayer engine = session.player;
            if (engine != null) {
                engine.logCall("pause");
                if (engine.state != DrmPlayer.State.PLAYBACK) {
                    Log.w(engine.getTag(), "Cannot pause in state " + engine.state);
                } else {
                    Log.d(DrmPlayer.TAG, "pause");
                    engine.holder.exoPlayer.setPlayWhenReady(false);
                }
                return true;
            }
            Log.e(PlayerSessionReporter.TAG, "Call to pause with no player");
            return false;
        }
        logCall("Ignoring pause when not in playback");
        return false;
    }

    public final void resume() {
        logCall("resume");
        if (this.state == State.PLAYBACK) {
            DrmPlayer engine = this.session.player;
            if (engine != null) {
                engine.logCall("resume");
                if (engine.state == DrmPlayer.State.PLAYBACK) {
                    Log.d(DrmPlayer.TAG, "resume");
                    engine.holder.exoPlayer.setPlayWhenReady(true);
                    return;
                }
                Log.w(engine.getTag(), "Cannot resume in state " + engine.state);
            } else {
                Log.e(PlayerSessionReporter.TAG, "Call to resume with no player");
            }
        } else {
            logCall("Ignoring resume when not in playback");
        }
    }

    public final void seek(long positionToSeekTo) {
        logCall("seek");
        if (this.state == State.PLAYBACK) {
            DrmPlayer engine = this.session.player;
            if (engine != null) {
                engine.logCall("seek");
                // Seeking is accepted while the engine is still preparing, not only during
                // playback.
                if (engine.state != DrmPlayer.State.PREPARING && engine.state != DrmPlayer.State.PLAYBACK) {
                    Log.d(engine.getTag(), "MediaPlayer not ready - ignoring seek");
                    return;
                }
                engine.holder.exoPlayer.seekTo(positionToSeekTo);
                return;
            }
            Log.e(PlayerSessionReporter.TAG, "Call to seek with no drmPlayer");
        } else {
            logCall("Ignoring seek when not in playback");
        }
    }

    /**
     * Switches the scale mode between fit (1) and crop (2). Returns true only when the new mode is
     * 2, and false when there is no engine or no playback.
     */
    public final boolean toggleZoom() {
        logCall("toggleVideoSize");
        if (this.state == State.PLAYBACK) {
            DrmPlayer engine = this.session.player;
            boolean newValue = false;
            if (engine != null) {
                if (engine.holder.exoPlayer.getVideoScalingMode() == C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING) {
                    engine.holder.exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                } else {
                    engine.holder.exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    newValue = true;
                }
                // A player view lays the video out by its own resize mode.
                if (this.view instanceof PlayerView) {
                    ((PlayerView) this.view).setResizeMode(newValue ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM : AspectRatioFrameLayout.RESIZE_MODE_FIT);
                }
                return newValue;
            }
            Log.e(PlayerSessionReporter.TAG, "Call to toggleVideoSize with no drmPlayer");
        } else {
            logCall("Ignoring toggleVideoSize when not in playback");
        }
        return false;
    }

    /** Whether toggleZoom has the playing video cropped to fill the view. */
    public final boolean isVideoZoomed() {
        DrmPlayer engine = this.state == State.PLAYBACK ? this.session.player : null;
        return engine != null && engine.holder.exoPlayer.getVideoScalingMode() == C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING;
    }

    /** The next request is for other content (up next) in the same player. */
    public final void onContentSwitched() {
        logCall("onContentSwitched");
    }

    public final void stop() {
        logCall("stop");
        if (this.state == State.PLAYBACK) {
            this.session.stop();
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
                if (this.session != null) {
                    this.session.release();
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
            // Like hdAvailable and subtitlesAvailable, this expects an engine to exist in
            // PLAYBACK. Audio description is an audio track that describes the video.
            for (Tracks.Group group : this.session.player.holder.exoPlayer.getCurrentTracks().getGroups()) {
                for (int i = 0; group.getType() == C.TRACK_TYPE_AUDIO && i < group.length; i++) {
                    if ((group.getTrackFormat(i).roleFlags & C.ROLE_FLAG_DESCRIBES_VIDEO) != 0) {
                        return true;
                    }
                }
            }
            return false;
        }
        Log.w(getTag(), "Invalid call to supportsAD when not in playback");
        return false;
    }

    public final boolean hdAvailable() {
        boolean available = false;
        if (this.state == State.PLAYBACK) {
            DrmPlayer videoSensor = this.session.player;
            // A negative maxResolution means the content is not loaded yet, and the result stays
            // false.
            if (videoSensor.maxResolution < 0) {
                Log.w(DrmPlayer.TAG, "Call to hdAvailable before content is loaded");
            } else {
                // The display size is looked up only for the debug log.
                if (Log.enabled()) {
                    if (videoSensor.maxResolution <= videoSensor.hdThreshold) {
                        Point displaySize = DisplayUtils.getDisplaySize(videoSensor.videoView.getContext());
                        Log.d(DrmPlayer.TAG, "HD not available with display resolution: " + displaySize);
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
            return this.session.player.holder.exoPlayer.getCurrentTracks().containsType(C.TRACK_TYPE_TEXT);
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

    /**
     * The session has let go of its player. A request that waited for it starts now; otherwise
     * the listener hears that the player is released.
     */
    final void onSessionReleased() {
        this.session = null;
        setState(State.NONE);
        PlaybackRequest request = this.pendingRequest;
        if (request != null) {
            this.pendingRequest = null;
            requestPlayback(request);
            return;
        }
        this.listener.onReleased();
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
        void onMediaPlaying(PlaybackInfo request);

        void onChannelOffline(ChannelEvent channelError);

        void onError(Playable contextSub, ConnectivityProvider connectivityError);

        void onMediaEnded(Playable contextSub, ConnectivityProvider connectivityError);

        void onMediaBuffering(Playable contextSub);

        void onPlaybackReady(PlaybackInfo drmUrls);

        void onMediaReady(Playable contextSub);

        void onReleased();

        void onMediaTime(Playable contextSub, long position);

        void onMediaPause();

        /** The media has paused; the content's player hears it as onMediaPause. */
        default void onPaused(Playable content) {
            onMediaPause();
        }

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
