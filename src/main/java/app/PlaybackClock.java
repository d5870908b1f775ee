/*
 * Position clock driven by Clock.elapsedRealtime: accumulatedUs holds the position banked so far,
 * and while started the time since startTimeMs is added, scaled by the playback speed.
 */
package app;

public final class PlaybackClock implements PositionClock {
    final Clock clock;
    long startTimeMs;
    boolean started;
    PlaybackSpeed playbackRate = PlaybackSpeed.DEFAULT;
    long accumulatedUs;

    public PlaybackClock(Clock clock) {
        this.clock = clock;
    }

    @Override
    public final PlaybackSpeed getPlaybackParameters() {
        return this.playbackRate;
    }

    @Override
    public final long getPositionUs() {
        long positionUs = this.accumulatedUs;
        if (this.started) {
            long elapsedMs = this.clock.elapsedRealtime() - this.startTimeMs;
            // At speed 1.0 the elapsed milliseconds go through millisToMicros; any other speed
            // multiplies them by playbackRate.scale.
            positionUs += this.playbackRate.speed == 1.0f
                    ? TimeMath.millisToMicros(elapsedMs)
                    : elapsedMs * this.playbackRate.scale;
        }
        return positionUs;
    }

    @Override
    public final void setPlaybackParameters(PlaybackSpeed playbackSpeed) {
        if (this.started) {
            // Banks the position at the old rate and restarts the interval, so the new rate
            // applies only to time after the change.
            this.accumulatedUs = getPositionUs();
            if (this.started) {
                this.startTimeMs = this.clock.elapsedRealtime();
            }
        }
        this.playbackRate = playbackSpeed;
    }

    @Override
    public final boolean hasPendingUpdate() {
        return false;
    }
}
