package app;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import java.util.Map;

/**
 * Keeps the latest statistics of one playback (bandwidth estimate, dropped frames, video format),
 * in the order they first came, for the buffering and error reports. It collects only while
 * statHistory is set: from media ready to release.
 */
public final class PlayerStatsCollector implements AnalyticsListener {
    public final String tag = "PlayerStatsCollector";
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Map<String, Object> statHistory;
    /** When the current buffering began, or -1 when none is under way. */
    public long bufferingStartMs = -1;
    private int droppedFrames;

    private void record(String stat, Object value) {
        Map<String, Object> history = this.statHistory;
        if (history != null) {
            history.put(stat, value);
        }
    }

    @Override
    public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        record("bitrateEstimate", bitrateEstimate);
    }

    @Override
    public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
        this.droppedFrames += droppedFrames;
        record("droppedFrames", this.droppedFrames);
    }

    @Override
    public void onVideoInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        record("video", format.width + "x" + format.height + " " + format.bitrate + "bps " + format.codecs);
    }
}
