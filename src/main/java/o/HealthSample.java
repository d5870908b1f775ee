package o;

import java.util.Objects;

/**
 * The player's statistics at one moment, for the health report. Fields left null are not written.
 */
public final class HealthSample extends PlayerStatsSample {
    /** When the sample was taken, in milliseconds since the epoch. */
    public Long timestamp;
    public Integer droppedFrames;

    public HealthSample() {
    }

    /** A copy of the other sample, to change for a later moment. */
    public HealthSample(HealthSample other) {
        this.timestamp = other.timestamp;
        this.bitrateEstimate = other.bitrateEstimate;
        this.droppedFrames = other.droppedFrames;
        this.videoFormat = other.videoFormat;
        this.playerState = other.playerState;
        this.hdcpLevel = other.hdcpLevel;
        this.audioType = other.audioType;
    }

    /** Builds the part of a sample that changed since an earlier one: the other fields stay null. */
    public static final class DeltaBuilder {
        private final HealthSample current;
        private final HealthSample previous;

        public DeltaBuilder(HealthSample current, HealthSample previous) {
            this.current = current;
            this.previous = previous;
        }

        public HealthSample build() {
            HealthSample delta = new HealthSample();
            delta.bitrateEstimate = changed(current.bitrateEstimate, previous.bitrateEstimate);
            delta.droppedFrames = changed(current.droppedFrames, previous.droppedFrames);
            delta.videoFormat = changed(current.videoFormat, previous.videoFormat);
            delta.playerState = changed(current.playerState, previous.playerState);
            delta.hdcpLevel = changed(current.hdcpLevel, previous.hdcpLevel);
            delta.audioType = changed(current.audioType, previous.audioType);
            return delta;
        }

        private static <T> T changed(T now, T before) {
            return Objects.equals(now, before) ? null : now;
        }
    }
}
