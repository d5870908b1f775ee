/*
 * Ties one playback session of a DrmPlayer to its PlayerController.Listener, Conviva analytics,
 * stats collection and two heartbeats on the main thread. Player callbacks from the
 * BasePlayerListener overrides go to the listener, and Conviva and the stats collector are updated
 * along the way. The constructor schedules a concurrency heartbeat, whose next delay comes from
 * each response. For content that is neither a trailer nor live, it also schedules a
 * continue-watching heartbeat that reschedules itself at a fixed interval. Media callbacks expect
 * the player to have been set through setDrmPlayer. onMediaReady registers setting listeners that
 * onReleased removes, and release and onReleased share a stop request that is sent at most once,
 * carrying the last known position.
 */
package app;

import analytics.ConvivaDelegate;
import o.ConcurrencyHeartbeatRequest;
import o.ConnectivityProvider;
import o.PlaybackContext;
import o.PlaybackInfo;
import o.ChannelEvent;
import o.PlayerController;
import o.PlayerStatsReporter;
import o.VodPlayable;
import o.TrackerEvent;
import o.TrackerWebViewInterface;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.SubtitleView;

import com.bt.tv.common.reporting.Log;
import com.conviva.playerinterface.CVMediaExoPlayerListener;
import com.conviva.sdk.ConvivaSdkConstants;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class PlayerSessionReporter extends BasePlayerListener implements SettingsStore.Listener {
    public static final String TAG = "ActiveMediaSession";
    /**
     * Delay between continue-watching heartbeats: 300000 ms unless the constructor replaces it
     * with the configured interval.
     */
    private int continueWatchingIntervalMs;
    /**
     * Set through setDrmPlayer and nulled at the end of onReleased. The heartbeat runnables stop
     * rescheduling once it is null.
     */
    public DrmPlayer player;
    public final PlaybackInfo config;
    public final ConvivaDelegate convivaDelegate;
    public final PlayerStatsCollector stats;
    /** Hands the collected statistics on to the player's debug panel. */
    public final PlayerStatsReporter statsMonitor = new PlayerStatsReporter();
    final PlayerController.Listener listener;
    /**
     * Handler on the main looper, so both heartbeat runnables run on the main thread and can be
     * cancelled with removeCallbacks.
     */
    private final Handler handler;
    private final ReleaseCallback releaseCallback;
    private final Runnable continueWatchingRunnable;
    private final Runnable concurrencyRunnable;
    /**
     * Position sent with the stop request. It is seeded from the start time, updated whenever
     * saveLastKnownPosition reads a positive position, and set to the duration when VOD content
     * ends.
     */
    private long lastKnownPositionMs;
    /**
     * Guards sendStopRequest so that only the first of release and onReleased sends a request.
     */
    private boolean stopSent;

    public PlayerSessionReporter(PlaybackInfo config2, ConvivaDelegate delegate, PlayerController.Listener playbackListener, ReleaseCallback releaseCallback2) {
        super(TAG);
        this.stats = new PlayerStatsCollector();
        this.stats.listener = this.statsMonitor;
        this.continueWatchingIntervalMs = 300000;
        this.handler = new Handler(Looper.getMainLooper());
        this.continueWatchingRunnable = new Runnable() {
            @Override
            public final void run() {
                PlayerSessionReporter.runContinueWatchingHeartbeat(PlayerSessionReporter.this);
            }
        };
        this.concurrencyRunnable = new Runnable() {
            @Override
            public final void run() {
                PlayerSessionReporter.runConcurrencyHeartbeat(PlayerSessionReporter.this);
            }
        };
        this.convivaDelegate = delegate;
        this.listener = playbackListener;
        this.releaseCallback = releaseCallback2;
        this.config = config2;
        this.stopSent = false;
        // A start time of Integer.MAX_VALUE means none is set, so the position starts at 0.
        // Otherwise seconds become milliseconds, for example 90 s gives 90000 ms, and the long
        // cast keeps large start times from overflowing int.
        if (config2.getStartTimeSec() < Integer.MAX_VALUE) {
            this.lastKnownPositionMs = ((long) config2.getStartTimeSec()) * 1000;
            Log.d(getLogTag(), "Setting last mLastKnownPositionMs to start time " + this.lastKnownPositionMs);
        } else {
            this.lastKnownPositionMs = 0;
            Log.d(getLogTag(), "Setting last mLastKnownPositionMs to 0");
        }
        // A zero or negative interval leaves the session without a concurrency heartbeat; only a
        // warning is logged.
        if (config2.mConcurrencyInterval > 0) {
            scheduleConcurrencyHeartbeat(this.config.mConcurrencyInterval);
        } else {
            Log.w(getLogTag(), String.format(Locale.UK, "No heartbeat for %s <isTrailer %s>, timeout %d", this.config.session.content, Boolean.valueOf(this.config.session.playTrailer), Integer.valueOf(this.config.mConcurrencyInterval)));
        }
        // Trailers and live content get no continue-watching heartbeat. The configured interval is
        // in seconds, so 60 becomes 60000 ms, and 0 falls back to 300000 ms.
        if (!this.config.session.playTrailer && !this.config.isLive()) {
            this.continueWatchingIntervalMs = this.config.mContinueWatchingInterval * 1000;
            // Fall back to 300000 ms when no interval is configured
            if (this.continueWatchingIntervalMs == 0) {
                this.continueWatchingIntervalMs = 300000;
            }
            scheduleContinueWatchingHeartbeat();
        }
    }

    /**
     * Runs on the main looper once per interval. With a player at a positive position, it
     * dispatches a DeviceInfoMonitor with that position on the PLAYBACK executor and stores the
     * position as the watched time on VOD content. It then reschedules itself whatever the
     * position was, so the chain ends only when the player is null or the callbacks are removed.
     */
    private static void runContinueWatchingHeartbeat(PlayerSessionReporter playerSessionReporter) {
        if (playerSessionReporter.player == null) {
            Log.d(playerSessionReporter.buildLogTag(playerSessionReporter.logName), "mDrmPlayer is null: abort continue watching runnable");
            return;
        }
        long positionMs = playerSessionReporter.player.getPositionMs();
        if (positionMs > 0) {
            new DeviceInfoMonitor(positionMs).setExecutor(TrackerEvent.ExecutorType.PLAYBACK);
            PlaybackContext request = playerSessionReporter.config.session;
            if (request != null && request.content instanceof VodPlayable) {
                ((VodPlayable) request.content).setWatchedTimeMs(positionMs);
            }
        }
        playerSessionReporter.scheduleContinueWatchingHeartbeat();
    }

    /**
     * Sends one ConcurrencyHeartbeatRequest with the reporting position. The chain continues only
     * through onNextHeartbeat, which posts the next run after the returned delay. onError reports
     * the failure and stops playback; if the listener is gone, nothing is raised and no further
     * heartbeat is scheduled.
     */
    private static void runConcurrencyHeartbeat(final PlayerSessionReporter playerSessionReporter) {
        if (playerSessionReporter.player == null) {
            Log.d(playerSessionReporter.buildLogTag(playerSessionReporter.logName), "mDrmPlayer is null: abort concurrency runnable");
        } else {
            new ConcurrencyHeartbeatRequest(playerSessionReporter.mediaPositionSecForReporting(), new ConcurrencyHeartbeatRequest.Callback() {
                @Override
                public final void onNextHeartbeat(int delaySeconds) {
                    playerSessionReporter.scheduleConcurrencyHeartbeat(delaySeconds);
                }

                @Override
                public final void onError(ConnectivityProvider connectivityProvider) {
                    Log.d(PlayerSessionReporter.TAG, "heartbeat error: " + connectivityProvider);
                    if (playerSessionReporter.listener == null) {
                        Log.w(playerSessionReporter.buildLogTag(playerSessionReporter.logName), "Listener is gone - not raising heartbeat error");
                        return;
                    }
                    playerSessionReporter.onHeartbeatError(connectivityProvider);
                    playerSessionReporter.stop();
                }
            }).execute(TrackerEvent.executorFor(TrackerEvent.ExecutorType.PLAYBACK));
        }
    }

    /**
     * Switches the preferred audio role between tracks that describe the video and main tracks.
     * When enabled, the subtitle view is refilled with the current cues; otherwise it is cleared
     * with null. It expects a player to be set.
     */
    private void setAdEnabled(boolean enabled) {
        ExoPlayerHolder holder = this.player.holder;
        ExoPlayer exoPlayer = holder.exoPlayer;
        exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon().setPreferredAudioRoleFlags(enabled ? C.ROLE_FLAG_DESCRIBES_VIDEO : C.ROLE_FLAG_MAIN).build());
        SubtitleView selfdescribing = holder.subtitleView;
        if (selfdescribing != null) {
            selfdescribing.setCues(enabled ? holder.exoPlayer.getCurrentCues().cues : null);
        }
    }

    /**
     * Subtitles show only when they are enabled and the session is not a trailer; otherwise the
     * text track type is disabled in the track selection. The preferred text language is reapplied
     * from the holder each time, and the subtitle view is given the current cues or cleared.
     */
    private void setSubtitlesEnabled(boolean enabled) {
        DrmPlayer drmPlayer = this.player;
        if (drmPlayer != null) {
            boolean showSubtitles = false;
            if (!this.config.session.playTrailer && enabled) {
                showSubtitles = true;
            }
            ExoPlayerHolder holder = drmPlayer.holder;
            ExoPlayer exoPlayer = holder.exoPlayer;
            exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !showSubtitles).setPreferredTextLanguage(holder.textTrackPreference).build());
            SubtitleView selfdescribing = holder.subtitleView;
            if (selfdescribing != null) {
                selfdescribing.setCues(showSubtitles ? holder.exoPlayer.getCurrentCues().cues : null);
                return;
            }
            return;
        }
        Log.e(getLogTag(), "Call to setSubtitlesEnabled with no drmPlayer");
    }

    /**
     * Saves the position before shutting down so a later stop request can use it. Unlike release,
     * it sends no stop request itself, leaving that to onReleased.
     */
    public final void stop() {
        if (this.player != null) {
            saveLastKnownPosition();
            DrmPlayer drmPlayer = this.player;
            drmPlayer.logCall("stop");
            drmPlayer.shutdown();
            return;
        }
        Log.e(getLogTag(), "Call to stop with no drmPlayer");
    }

    /**
     * Only a positive position replaces the saved one, so a position of 0, or the -1 used when
     * there is no player, keeps the earlier value.
     */
    private void saveLastKnownPosition() {
        long positionMs;
        DrmPlayer drmPlayer = this.player;
        if (drmPlayer != null) {
            positionMs = drmPlayer.getPositionMs();
        } else {
            positionMs = -1;
        }
        if (positionMs > 0) {
            Log.d(getLogTag(), "Setting last mLastKnownPositionMs to " + positionMs);
            this.lastKnownPositionMs = positionMs;
        }
    }

    /**
     * The order matters: the position is saved first so the stop request carries it, and the
     * request is sent before shutdown. stopSent then makes a later onReleased skip its own
     * request.
     */
    public final void release() {
        if (this.player != null) {
            saveLastKnownPosition();
            sendStopRequest(this.lastKnownPositionMs);
            DrmPlayer drmPlayer = this.player;
            drmPlayer.logCall("release");
            drmPlayer.shutdown();
            return;
        }
        Log.e(getLogTag(), "Call to release with no drmPlayer");
    }

    /**
     * Returns the ExoPlayer duration only in PLAYBACK state. Without a player, or in another
     * state, it returns -1; in the second case it also logs a warning with a new Exception so the
     * stack trace is recorded.
     */
    public final long getDurationMs() {
        DrmPlayer drmPlayer = this.player;
        if (drmPlayer != null) {
            drmPlayer.logCall("getDurationMs");
            if (drmPlayer.state != DrmPlayer.State.PLAYBACK) {
                Log.w(drmPlayer.getTag(), "Cannot getDurationMs in state " + drmPlayer.state, new Exception());
            } else {
                return drmPlayer.holder.exoPlayer.getDuration();
            }
        }
        return -1;
    }

    /**
     * Paused means playWhenReady is false. With no player it reports false.
     */
    public final boolean isPaused() {
        DrmPlayer drmPlayer = this.player;
        if (drmPlayer != null) {
            drmPlayer.logCall("isPaused");
            return !drmPlayer.holder.exoPlayer.getPlayWhenReady();
        }
        return false;
    }

    @Override
    public final void setDrmPlayer(DrmPlayer drmPlayer) {
        Log.d(getLogTag(), "DRMPlayer set to " + drmPlayer);
        this.player = drmPlayer;
    }

    /**
     * Once media is ready, the player is handed to Conviva and the stored settings are applied.
     * Listeners for the three setting keys are registered to follow later changes, and onReleased
     * removes them. Stats collection starts last.
     */
    @Override
    public final void onMediaReady() {
        Log.d(getLogTag(), "onMediaReady");
        final ConvivaDelegate delegate = this.convivaDelegate;
        if (delegate != null) {
            final ExoPlayer exoPlayer = this.player.holder.exoPlayer;
            ConvivaDelegate.CallFilter flags = ConvivaDelegate.CALL_FILTER;
            // Any existing Conviva player module is released first. The new attach is posted to
            // the delegate's handler, so it runs on that handler's thread.
            if (ConvivaDelegate.CallFilter.isCallAllowed("setPlayer")) {
                CVMediaExoPlayerListener cVMediaExoPlayerListener = delegate.playerModule;
                if (cVMediaExoPlayerListener != null) {
                    cVMediaExoPlayerListener.releaseModule();
                }
                delegate.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        ConvivaDelegate.attachPlayer(delegate, exoPlayer);
                    }
                });
            }
        } else {
            Log.w(TAG, "Can't setPlayer, ConvivaDelegate null, session ended");
        }
        setAdEnabled(DrmPlayer.isAdEnabled());
        setSubtitlesEnabled(DrmPlayer.isSubtitlesEnabled());
        DrmPlayer.HdSetting hdSetting = DrmPlayer.getHdSetting();
        DrmPlayer drmPlayer = this.player;
        if (drmPlayer != null) {
            drmPlayer.setHdSetting(hdSetting);
        } else {
            Log.e(getLogTag(), "Call to setHDEnabled with no drmPlayer");
        }
        SettingsStore.addListener("SubtitlesEnabled", this);
        SettingsStore.addListener("AD_SETTING_KEY", this);
        SettingsStore.addListener("HD_SETTING_KEY", this);
        this.listener.onMediaReady(this.config.session.content);
        PlayerStatsCollector statsCollector = this.stats;
        DrmPlayer drmPlayer2 = this.player;
        if (drmPlayer2 == null) {
            Log.d(statsCollector.tag, "Not collecting player stats, provided CommonPlayer is NULL");
            return;
        }
        Log.d(statsCollector.tag, "setting up stat history map");
        // A fresh history map, kept in insertion order, is created on each media-ready and wrapped
        // for synchronized access. onReleased clears it and resets it to null.
        statsCollector.statHistory = Collections.synchronizedMap(new LinkedHashMap<>());
        Log.d(statsCollector.tag, "setting stat listener");
        drmPlayer2.holder.statsListeners.add(statsCollector);
    }

    @Override
    public final void onMediaBuffering() {
        Log.d(getLogTag(), "onMediaBuffering");
        this.listener.onMediaBuffering(this.config.session.content);
        PlayerStatsCollector statsCollector = this.stats;
        // Records when buffering started so onMediaBufferingEnd can measure how long it lasted.
        // The logged summary is the stats history at this moment.
        statsCollector.bufferingStartMs = System.currentTimeMillis();
        String statsSummary = StatsFormatter.format(statsCollector.statHistory);
        PlayerEventLog.log(PlayerEvent.PLAY_BUFFERING_START, statsSummary);
        Log.d(statsCollector.tag, "Events.PLAYER_BUFFERING_START :: " + statsSummary);
    }

    @Override
    public final void onMediaBufferingEnd() {
        Log.d(getLogTag(), "onMediaBufferingEnd");
        PlayerStatsCollector statsCollector = this.stats;
        // -1 means no buffering start was recorded, so a repeated end logs nothing. Example: a
        // start at 10000 ms and an end at 11500 ms logs a duration of 1500.
        if (statsCollector.bufferingStartMs != -1) {
            long currentTimeMillis = System.currentTimeMillis() - statsCollector.bufferingStartMs;
            Log.d(statsCollector.tag, "Events.PLAYER_BUFFERING_END - " + currentTimeMillis);
            PlayerEventLog.log(PlayerEvent.PLAY_BUFFERING_END, String.valueOf(currentTimeMillis));
        }
        statsCollector.bufferingStartMs = -1;
        // The end of buffering is reported to the listener as playing again.
        this.listener.onMediaPlaying(this.config);
    }

    @Override
    public final void onMediaPlaying(String videoCodec, String audioCodec) {
        Log.d(getLogTag(), "onMediaPlaying");
        // Codecs are recorded as a crash key only when the video codec is non-empty.
        if (!TextUtils.isEmpty(videoCodec)) {
            CrashKeys.set("CODECS", String.format("Video: %s, Audio: %s", videoCodec, audioCodec));
        }
        this.listener.onMediaPlaying(this.config);
    }

    @Override
    public final void onMediaStopped() {
        this.listener.onStop();
    }

    @Override
    public final void onMediaProgress(long positionMs) {
        this.listener.onMediaTime(this.config.session.content, positionMs);
    }

    @Override
    public final void onMediaPaused() {
        this.listener.onPaused(this.config.session.content);
    }

    /**
     * Both heartbeats are cancelled first. Live content ends by asking for the channel status
     * rather than finishing directly.
     */
    @Override
    public final void onMediaEnded() {
        Log.d(getLogTag(), "onMediaEnded");
        Log.d(getLogTag(), "cancelHeartbeats");
        this.handler.removeCallbacks(this.concurrencyRunnable);
        this.handler.removeCallbacks(this.continueWatchingRunnable);
        if (this.config.isLive()) {
            final PlayerSessionReporter playerSessionReporter = this;
            // When the channel is offline, a fatal P124 error goes to Conviva and the listener
            // gets onChannelOffline. On completion, the listener gets onMediaEnded with whatever
            // error the request supplies.
            new ChannelStatusRequest(this.config.session.content.getContentId(this.config.session.playTrailer), "onMediaEnded", this.config.mCorrelationId, new ChannelStatusRequest.Callback() {
                @Override
                public final void onOffline(ChannelEvent channelStatus) {
                    if (playerSessionReporter.convivaDelegate != null) {
                        playerSessionReporter.convivaDelegate.reportFatalError(ErrorMapper.toConvivaError(ConnectivityProvider.create("P124", "ShowRunner enabled channel is currently offline", "ActiveMediaSession - onChannelOffline", null)));
                    }
                    playerSessionReporter.listener.onChannelOffline(channelStatus);
                }

                @Override
                public final void onCompleted(ConnectivityProvider connectivityProvider) {
                    PlayerSessionReporter playerSessionReporter2 = PlayerSessionReporter.this;
                    playerSessionReporter2.listener.onMediaEnded(playerSessionReporter2.config.session.content, connectivityProvider);
                }
            }).setExecutor(TrackerEvent.ExecutorType.DEFAULT);
            return;
        }
        // For VOD the saved position becomes the full duration, which is -1 if the player is not
        // in PLAYBACK state. The listener is told the media ended with no error.
        long durationMs = getDurationMs();
        Log.d(getLogTag(), "Setting last mLastKnownPositionMs to duration " + durationMs);
        this.lastKnownPositionMs = durationMs;
        ConvivaDelegate delegate = this.convivaDelegate;
        if (delegate != null) {
            ConvivaDelegate.CallFilter flags = ConvivaDelegate.CALL_FILTER;
            if (ConvivaDelegate.CallFilter.isCallAllowed("reportPlaybackEnded")) {
                if (delegate.videoAnalytics != null) {
                    delegate.videoAnalytics.reportPlaybackEnded();
                }
            }
        } else {
            Log.w(TAG, "Can't reportPlaybackEnded, ConvivaDelegate null, session ended");
        }
        this.listener.onMediaEnded(this.config.session.content, null);
    }

    /**
     * Final teardown: cancels the heartbeats and sends the stop request if release has not. It
     * then ends the Conviva session, destroys the stats and unregisters the setting listeners.
     * Last, it notifies the release callback and drops the player reference.
     */
    @Override
    public final void onReleased() {
        Log.d(getLogTag(), "onReleased");
        Log.d(getLogTag(), "cancelHeartbeats");
        this.handler.removeCallbacks(this.concurrencyRunnable);
        this.handler.removeCallbacks(this.continueWatchingRunnable);
        sendStopRequest(this.lastKnownPositionMs);
        ConvivaDelegate delegate = this.convivaDelegate;
        if (delegate != null) {
            delegate.endSession();
        } else {
            Log.w(TAG, "onReleased, ConvivaDelegate null, session ended");
        }
        PlayerStatsCollector statsCollector = this.stats;
        Log.d(statsCollector.tag, "destroying");
        if (statsCollector.statHistory != null) {
            // Removes pending stats messages posted with the Boolean.TRUE token, then empties the
            // history.
            statsCollector.handler.removeCallbacksAndMessages(Boolean.TRUE);
            statsCollector.statHistory.clear();
            statsCollector.statHistory = null;
        }
        SettingsStore.removeListener("SubtitlesEnabled", this);
        SettingsStore.removeListener("AD_SETTING_KEY", this);
        SettingsStore.removeListener("HD_SETTING_KEY", this);
        this.releaseCallback.onSessionReleased();
        this.player = null;
    }

    /**
     * Logs a snapshot of the stats with the error code, then goes through the heartbeat error path
     * with the session's correlation id attached. That path cancels the heartbeats and reports a
     * fatal error but, unlike the heartbeat onError callback, does not stop the player.
     */
    @Override
    public final void onMediaError(String code, String message, String detail) {
        Log.d(getLogTag(), "onError " + code);
        PlayerStatsCollector statsCollector = this.stats;
        HashMap hashMap = new HashMap();
        hashMap.put("Stats", StatsFormatter.format(statsCollector.statHistory));
        PlayerEventLog.logWithData(PlayerEvent.PLAYER_ERROR, hashMap, code);
        onHeartbeatError(ConnectivityProvider.create(code, message, detail, this.config.mCorrelationId));
    }

    /**
     * A warning goes to Conviva at WARNING severity only when the call filter allows this message.
     */
    @Override
    public final void onWarning(String message) {
        ConvivaDelegate delegate = this.convivaDelegate;
        if (delegate != null) {
            ConvivaDelegate.CallFilter flags = ConvivaDelegate.CALL_FILTER;
            if (ConvivaDelegate.CallFilter.isCallAllowedFor("reportWarning", message)) {
                if (delegate.videoAnalytics != null) {
                    delegate.videoAnalytics.reportPlaybackError(message, ConvivaSdkConstants.ErrorSeverity.WARNING);
                }
            }
        }
    }

    /**
     * Shared error path for heartbeat and player errors: cancels both heartbeats, reports a fatal
     * Conviva error and notifies the listener.
     */
    private void onHeartbeatError(ConnectivityProvider connectivityProvider) {
        Log.d(getLogTag(), "onError " + connectivityProvider);
        Log.d(getLogTag(), "cancelHeartbeats");
        this.handler.removeCallbacks(this.concurrencyRunnable);
        this.handler.removeCallbacks(this.continueWatchingRunnable);
        ConvivaDelegate delegate = this.convivaDelegate;
        if (delegate != null) {
            delegate.reportFatalError(ErrorMapper.toConvivaError(connectivityProvider));
        } else {
            Log.w(TAG, "Can't reportFatalError, ConvivaDelegate null, session ended");
        }
        this.listener.onError(this.config.session.content, connectivityProvider);
    }

    @Override
    public final void onSettingChanged(String key, Object value) {
        char c;
        // Maps the key to an index. Each case constant is paired with an equals check, so any
        // other key, including one with the same hash, gets 65535 and is ignored.
        switch (key.hashCode()) {
            case -1732164730:
                if (key.equals("SubtitlesEnabled")) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 136879508:
                if (key.equals("AD_SETTING_KEY")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 892936429:
                if (key.equals("HD_SETTING_KEY")) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        // Values for subtitles and audio description must be Booleans. The HD case ignores the
        // value and reapplies DrmPlayer.getHdSetting.
        switch (c) {
            case 0:
                setSubtitlesEnabled(((Boolean) value).booleanValue());
                return;
            case 1:
                setAdEnabled(((Boolean) value).booleanValue());
                return;
            case 2:
                this.player.setHdSetting(DrmPlayer.getHdSetting());
                return;
            default:
                return;
        }
    }

    /**
     * Converts seconds to milliseconds as a long, so 30 gives 30000 ms without int overflow. A
     * delay of 0 or less ends the concurrency chain.
     */
    final void scheduleConcurrencyHeartbeat(int delaySeconds) {
        if (delaySeconds > 0) {
            Log.d(TAG, "Scheduling concurrency heartbeat for " + delaySeconds + "s");
            this.handler.postDelayed(this.concurrencyRunnable, delaySeconds * 1000L);
            return;
        }
        Log.d(TAG, "Concurrency heartbeat is 0 - not running");
    }

    /**
     * Posts the next continue-watching run; each run calls this again.
     */
    private void scheduleContinueWatchingHeartbeat() {
        Log.d(TAG, "Scheduling ContinueWatching heartbeat for " + this.continueWatchingIntervalMs + "ms");
        this.handler.postDelayed(this.continueWatchingRunnable, (long) this.continueWatchingIntervalMs);
    }

    /**
     * Dispatches a TrackerWebViewInterface with the position on the START_STOP_PLAY executor at
     * most once per session. Later calls only log.
     */
    private void sendStopRequest(long positionMs) {
        if (!this.stopSent) {
            Log.d(TAG, "sendStopRequest at " + positionMs);
            this.stopSent = true;
            new TrackerWebViewInterface(positionMs).setExecutor(TrackerEvent.ExecutorType.START_STOP_PLAY);
            return;
        }
        Log.d(TAG, "Ignoring sendStopRequest - stop already called");
    }

    /**
     * Live sessions report wall-clock seconds since the epoch. Others report the player position
     * in whole seconds, truncated, so 12999 ms gives 12. With no player, -1 / 1000 truncates to 0.
     */
    private int mediaPositionSecForReporting() {
        Log.d(getLogTag(), "getMediaPositionSecForReporting");
        return (int) (this.config.isLive() ? System.currentTimeMillis() / 1000 : (this.player != null ? this.player.getPositionMs() : -1) / 1000);
    }

    @Override
    public final void onMediaResumed() {
        this.listener.onMediaPlaying(this.config);
    }

    /**
     * Called from onReleased after teardown, while the player reference is still set.
     */
    public interface ReleaseCallback {
        void onSessionReleased();
    }
}
