/*
 * Track selection fixed on one track: the selected index is always 0, reason and data come from
 * constant fields, and updates do nothing.
 */
package o;

import java.util.List;

public final class LoggingToFile extends BaseSelection {
    private final int value = 0;
    private final Object payload = null;

    public LoggingToFile(TrackSet lambda, int track, int type) {
        // The single track index is wrapped in a one-element array for the base class.
        super(lambda, new int[]{track}, type);
    }

    @Override
    public final int getSelectionReason() { return value; }
    @Override
    public final Object getSelectionData() { return payload; }
    @Override
    public final int getSelectedIndex() { return 0; }
    @Override
    public final void updateSelectedTrack(long playbackPosition, long bufferedDuration, long availableDuration, List<? extends Chunk> chunks, ChunkIterator[] formatHolders) {}
}
