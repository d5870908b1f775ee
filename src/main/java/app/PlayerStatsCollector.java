package app;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import o.DrmHelper;
import o.HealthSample;
import o.PlayerStats;

import java.util.Map;

/**
 * Keeps the history of one playback's statistics (player state, HDCP level, bandwidth estimate,
 * dropped frames, video and audio format): a sample of all of them each time one changes, by the time it changed, for the health
 * report. It collects only while statHistory is set: from media ready (a sample as it attaches) to release.
 */
public final class PlayerStatsCollector implements AnalyticsListener {
    public final String tag = "PlayerStatsCollector";
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Map<Long, HealthSample> statHistory;
    /** When the current buffering began, or -1 when none is under way. */
    public long bufferingStartMs = -1;
    private HealthSample latest;
    /** Told of each sample while collecting: the session's stats monitor. */
    public PlayerStats.Listener listener;
    /** The player it collects from, once attached */
    private ExoPlayer player;

    /** Listens to the player from now on, beginning with a sample of it as it stands (it is attached once ready). */
    public void attach(ExoPlayer player) {
        this.player = player;
        player.addAnalyticsListener(this);
        sample();
    }

    /** A sample of the player's state and audio as they stand: on attaching, and as the stream panel opens. */
    public void sample() {
        if (this.player != null) {
            onPlaybackStateChanged(null, this.player.getPlaybackState());
            onIsPlayingChanged(null, this.player.isPlaying());
            if (this.player.getAudioFormat() != null) {
                onAudioInputFormatChanged(null, this.player.getAudioFormat(), null);
            }
        }
    }

    /** A sample like the latest one, taken now, for one statistic to change in. */
    private HealthSample next() {
        HealthSample sample = this.latest == null ? new HealthSample() : new HealthSample(this.latest);
        sample.timestamp = System.currentTimeMillis();
        return sample;
    }

    private void record(HealthSample sample) {
        Map<Long, HealthSample> history = this.statHistory;
        if (history != null) {
            history.put(sample.timestamp, sample);
            this.latest = sample;
            if (this.listener != null) {
                this.listener.onStats(sample, false);
            }
        }
    }

    @Override
    public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        HealthSample sample = next();
        sample.bitrateEstimate = bitrateEstimate;
        record(sample);
    }

    @Override
    public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
        HealthSample sample = next();
        sample.droppedFrames = (sample.droppedFrames == null ? 0 : sample.droppedFrames) + droppedFrames;
        record(sample);
    }

    /**
     * The player's state as the player screen names it; playing and paused come from onIsPlayingChanged, which
     * also hears of a player that stands ready without playing (paused, after a seek).
     */
    @Override
    public void onPlaybackStateChanged(EventTime eventTime, int state) {
        HealthSample sample = next();
        sample.playerState = state == Player.STATE_BUFFERING ? "Buffering" : state == Player.STATE_READY ? "Ready"
                : state == Player.STATE_ENDED ? "Ended" : "Idle";
        record(sample);
        if (this.player != null && !this.player.isPlaying()) {
            onIsPlayingChanged(eventTime, false);
        }
    }

    /** Playing, or paused where it played or stands ready: a stop for buffering or the end keeps that state. */
    @Override
    public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
        HealthSample sample = next();
        if (isPlaying || "Playing".equals(sample.playerState) || "Ready".equals(sample.playerState)) {
            sample.playerState = isPlaying ? "Playing" : "Paused";
            record(sample);
        }
    }

    @Override
    public void onPlayerError(EventTime eventTime, PlaybackException error) {
        HealthSample sample = next();
        sample.playerState = "Error";
        record(sample);
    }

    /** The protected stream's licence is in use: the device's HDCP level applies to its output. */
    @Override
    public void onDrmSessionAcquired(EventTime eventTime, int state) {
        HealthSample sample = next();
        sample.hdcpLevel = DrmHelper.getHdcpLevel();
        record(sample);
    }

    @Override
    public void onAudioInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        HealthSample sample = next();
        sample.audioType = format.sampleMimeType + " (" + format.channelCount + ")";
        record(sample);
    }

    @Override
    public void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        HealthSample sample = next();
        sample.videoFormat = format.width + "x" + format.height + " " + format.bitrate + "bps " + format.codecs;
        record(sample);
    }
}
