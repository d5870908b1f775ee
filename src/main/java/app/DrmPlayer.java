package app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.reporting.ErrorMap;

import java.util.ArrayList;
import java.util.List;

import o.PlaybackInfo;
import o.PreferenceStore;
import o.TagHolder;

/**
 * The player engine: one Media3 ExoPlayer that plays the stream of a playback auth, through the
 * Widevine licence server that the auth names, and tells its session what happens.
 */
public final class DrmPlayer extends TagHolder {
    public static final String TAG = "DrmPlayer";
    /** The players' lock, that a session's caller reads as it builds one (PlayerControllerCallback) */
    public static final Object LOCK = new Object();
    private static final long PROGRESS_INTERVAL_MS = 1000;
    public State state = State.PREPARING;
    public final ExoPlayerHolder holder;
    /** The view that shows the video. */
    public final View videoView;
    /** The tallest video rendition of the content, in lines; -1 until its tracks are known. */
    public int maxResolution = -1;
    /** The height above which a rendition counts as HD. */
    public final int hdThreshold = 720;
    /** What keeps the content's HD renditions from this player, whatever their heights. */
    public final HdLimits hdLimits = new HdLimits();
    private final BasePlayerListener listener;
    private final Settings settings;
    /** The application, from the first engine's view, for the network type. */
    private static Context appContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            listener.onMediaProgress(getPositionMs());
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    /**
     * Starts playing the auth's stream in the given view (a Media3 PlayerView or a SurfaceView),
     * from the auth's start time, within the settings' bitrate and size caps.
     */
    public DrmPlayer(View view, ViewGroup container, PlaybackInfo playbackInfo, BasePlayerListener listener,
            Settings settings) {
        super(TAG);
        this.listener = listener;
        this.settings = settings;
        this.videoView = view;
        // a height cap set on the content keeps it at or below the threshold
        this.hdLimits.contentLimited = settings.maxHeight > 0 && settings.maxHeight <= this.hdThreshold;
        Context context = view.getContext();
        appContext = context.getApplicationContext();
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setUserAgent(settings.userAgent);
        DefaultBandwidthMeter.Builder bandwidth = new DefaultBandwidthMeter.Builder(context);
        if (settings.initialBitrate > 0) {
            bandwidth.setInitialBitrateEstimate(settings.initialBitrate);
        }
        DefaultRenderersFactory renderers = new DefaultRenderersFactory(context);
        if (settings.hwAccelerationDisabled) {
            renderers.setMediaCodecSelector(DrmPlayer::softwareDecodersFirst);
        }
        ExoPlayer exoPlayer = new ExoPlayer.Builder(context, renderers)
                // a stream over HTTP, or a download's local copy
                .setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context, http)))
                .setBandwidthMeter(bandwidth.build())
                .build();
        TrackSelectionParameters.Builder tracks = exoPlayer.getTrackSelectionParameters().buildUpon()
                .setMaxVideoBitrate(settings.maxBitrate > 0 ? settings.maxBitrate : Integer.MAX_VALUE);
        if (settings.maxHeight > 0) {
            tracks.setMaxVideoSize(Integer.MAX_VALUE, settings.maxHeight);
        }
        if (settings.audioLanguages != null) {
            tracks.setPreferredAudioLanguages(settings.audioLanguages);
        }
        tracks.setPreferredTextLanguage(settings.subtitleLanguage);
        exoPlayer.setTrackSelectionParameters(tracks.build());
        SubtitleView subtitleView = null;
        if (view instanceof PlayerView) {
            ((PlayerView) view).setPlayer(exoPlayer);
            subtitleView = ((PlayerView) view).getSubtitleView();
        } else if (view instanceof SurfaceView) {
            exoPlayer.setVideoSurfaceView((SurfaceView) view);
        }
        this.holder = new ExoPlayerHolder(exoPlayer, subtitleView, settings.subtitleLanguage);
        exoPlayer.addListener(new Events());
        MediaItem.Builder item = new MediaItem.Builder().setUri(playbackInfo.mContentUrl);
        if (!TextUtils.isEmpty(playbackInfo.mLicenceURLOverride)) {
            item.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setLicenseUri(playbackInfo.mLicenceURLOverride).build());
        }
        listener.setDrmPlayer(this);
        exoPlayer.setMediaItem(item.build(), playbackInfo.getStartTimeForPlayback() * 1000L);
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.prepare();
    }

    /** With hardware acceleration off (a user setting), software decoders come before the others. */
    private static List<MediaCodecInfo> softwareDecodersFirst(String mimeType, boolean secure, boolean tunneling)
            throws MediaCodecUtil.DecoderQueryException {
        List<MediaCodecInfo> decoders = new ArrayList<>(MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, secure, tunneling));
        decoders.sort((a, b) -> Boolean.compare(a.hardwareAccelerated, b.hardwareAccelerated));
        return decoders;
    }

    public final void logCall(String call) {
        Log.d(getTag(), "Call to " + call + " when in state " + this.state);
    }

    /** The play point in milliseconds, or -1 once released. */
    public final long getPositionMs() {
        return this.state == State.RELEASED ? -1 : this.holder.exoPlayer.getCurrentPosition();
    }

    /** Releases the player; the session hears onReleased once. */
    public final void shutdown() {
        if (this.state == State.RELEASED) {
            return;
        }
        this.state = State.RELEASED;
        this.handler.removeCallbacks(this.progressRunnable);
        this.holder.exoPlayer.release();
        this.listener.onMediaStopped();
        this.listener.onReleased();
    }

    /** With HD off, the player keeps to standard-definition renditions. */
    public final void setHdSetting(HdSetting hdSetting) {
        TrackSelectionParameters.Builder tracks = this.holder.exoPlayer.getTrackSelectionParameters().buildUpon();
        if (hdSetting == HdSetting.OFF) {
            tracks.setMaxVideoSizeSd();
        } else {
            tracks.setMaxVideoSize(Integer.MAX_VALUE, this.settings.maxHeight > 0 ? this.settings.maxHeight : Integer.MAX_VALUE);
        }
        this.holder.exoPlayer.setTrackSelectionParameters(tracks.build());
    }

    /** The network type in use: 1 on mobile data, 0 on any other, -1 when none is known. */
    public static int currentNetwork() {
        ConnectivityManager connectivity = appContext == null ? null
                : (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = connectivity == null ? null
                : connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        if (capabilities == null) {
            return -1;
        }
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? 1 : 0;
    }

    /** On mobile data the player keeps to the lower bitrate cap. */
    public final void updateNetwork(int network) {
        int cap = network == 1 ? this.settings.maxBitratePostPaywall : this.settings.maxBitrate;
        this.holder.exoPlayer.setTrackSelectionParameters(this.holder.exoPlayer.getTrackSelectionParameters()
                .buildUpon().setMaxVideoBitrate(cap > 0 ? cap : Integer.MAX_VALUE).build());
    }

    public static boolean isAdEnabled() {
        return PreferenceStore.getBoolean("AD_SETTING_KEY", false);
    }

    public static boolean isSubtitlesEnabled() {
        return PreferenceStore.getBoolean("SubtitlesEnabled", false);
    }

    /** The HD setting the settings screen keeps under HD_SETTING_KEY (a mode's name). */
    public static HdSetting getHdSetting() {
        return HdSetting.OFF.name().equals(PreferenceStore.getString("HD_SETTING_KEY", null)) ? HdSetting.OFF : HdSetting.ON;
    }

    private final class Events implements Player.Listener {
        private boolean buffering;
        private boolean started;

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (state == State.RELEASED) {
                return;
            }
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    this.buffering = true;
                    listener.onMediaBuffering();
                    break;
                case Player.STATE_READY:
                    if (state == State.PREPARING) {
                        state = State.PLAYBACK;
                        listener.onMediaReady();
                    } else if (this.buffering) {
                        listener.onMediaBufferingEnd();
                    }
                    this.buffering = false;
                    break;
                case Player.STATE_ENDED:
                    handler.removeCallbacks(progressRunnable);
                    listener.onMediaEnded();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onTracksChanged(Tracks tracks) {
            int tallest = -1;
            boolean hdPlayable = false;
            for (Tracks.Group group : tracks.getGroups()) {
                for (int i = 0; group.getType() == C.TRACK_TYPE_VIDEO && i < group.length; i++) {
                    int height = group.getTrackFormat(i).height;
                    tallest = Math.max(tallest, height);
                    hdPlayable |= height > hdThreshold && group.isTrackSupported(i);
                }
            }
            maxResolution = tallest;
            // the content has HD renditions, but the device's decoders play none of them
            hdLimits.deviceLimited = tallest > hdThreshold && !hdPlayable;
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            if (!this.started) {
                return;
            }
            if (playWhenReady) {
                listener.onMediaResumed();
            } else {
                listener.onMediaPaused();
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            handler.removeCallbacks(progressRunnable);
            if (isPlaying && !this.started) {
                this.started = true;
                Format video = holder.exoPlayer.getVideoFormat();
                Format audio = holder.exoPlayer.getAudioFormat();
                listener.onMediaPlaying(video != null ? video.codecs : null, audio != null ? audio.codecs : null);
            }
            if (isPlaying) {
                handler.postDelayed(progressRunnable, PROGRESS_INTERVAL_MS);
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            handler.removeCallbacks(progressRunnable);
            // the app's own code for the engine's error code name, as ErrorMap's player map gives it (the session creates the error)
            String code = ErrorMap.playerErrorCode(error.getErrorCodeName());
            listener.onMediaError(code, error.getErrorCodeName(), String.valueOf(error.getMessage()));
        }
    }

    public enum State {
        PREPARING,
        PLAYBACK,
        RELEASED
    }

    /** The limits that keep HD off: the device's, or the content's own. */
    public static final class HdLimits {
        public boolean deviceLimited;
        public boolean contentLimited;
    }

    public enum HdSetting {
        OFF,
        ON
    }

    /** The player's settings: the caps and preferences that the playback's caller fills in. */
    public static final class Settings {
        public int initialBitrate;
        public int maxBitrate;
        public int maxBitratePostPaywall;
        public int maxHeight;
        public String userAgent;
        public boolean hwAccelerationDisabled;
        public boolean verboseLogging;
        public String[] audioLanguages;
        public String subtitleLanguage;
        /** The device platform's config (o.PlatformInfo) */
        public String platformConfig;
    }
}
