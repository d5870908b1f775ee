/*
 * Declares the operations a player uses to drive a renderer, among them setup or replaceStream
 * with formats and a MediaStream, enableRenderer, start, stop, pause, resume, seekToUs and reset.
 * It also has queries for duration, track groups, track type and state flags. It extends
 * PlayerMessages.Target so messages can be sent to it, and its nested Callback reports start and
 * stop.
 */
package app;

import java.io.IOException;
import androidx.media3.common.Format;

public interface MediaRenderer extends PlayerMessages.Target {

    public interface Callback {
        void onStarted();

        void onStopped();
    }

    long adjustPosition(long first, long second);

    void enableRenderer(int index, PlayerConfig config, Clock clock);

    long getDurationUs();

    TrackSupport getGroups();

    String getName();

    PositionClock getPositionClock();

    int getRendererCount();

    MediaStream getTrackGroups();

    int getTrackType();

    boolean hasSeeked();

    void initialize();

    boolean isDisabled();

    boolean isPrepared();

    boolean isReadingAhead();

    void maybeThrowError() throws IOException;

    void pause();

    void release();

    void replaceStream(Format[] formats, MediaStream stream, long startPosition, long offset, MediaPeriod.Id periodId);

    void resume();

    void reset();

    void seekToUs(long positionUs);

    void setCallback(PlayerHandle handle);

    void setVolume(float left, float right);

    void setup(SetupFlags flags, Format[] formats, MediaStream stream, boolean first, boolean second, long startPosition, long offset, MediaPeriod.Id periodId);

    void start();

    void stop();

    void updateTimes(long first, long second);
}
