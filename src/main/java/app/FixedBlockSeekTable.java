/*
 * Maps a time to byte positions in a stream cut into equal-sized blocks, where each block covers
 * index samples. The constructor counts the blocks in the byte span and derives the duration from
 * that count. getSeekPoints finds the block that holds a time and returns that block's start, plus
 * the next block's start when the time falls inside the block.
 */
package app;

final class FixedBlockSeekTable implements SeekTable {
    private final long duration;
    private final int index;
    private final long segmentSize;
    private final BlockFormat source;
    private final long startTime;

    public FixedBlockSeekTable(BlockFormat format, int index, long startTime, long endTime) {
        this.source = format;
        this.index = index;
        this.startTime = startTime;
        // Counts whole blocks between the two byte offsets; integer division drops a trailing
        // partial block.
        this.segmentSize = (endTime - startTime) / ((long) format.blockSize);
        this.duration = TimeMath.scale(((long) index) * this.segmentSize, 1000000, format.sampleRate);
    }

    @Override
    public final SeekPoints getSeekPoints(long time) {
        long target = time;
        // Example: sampleRate 48000, index 1024 and time 1000000 give 48000000000 / 1024000000 =
        // 46, which is then held within 0 to segmentSize - 1.
        long blockIndex = TimeMath.clamp((target * ((long) this.source.sampleRate)) / (((long) this.index) * 1000000), 0, this.segmentSize - 1);
        long seekTime = TimeMath.scale(((long) this.index) * blockIndex, 1000000, this.source.sampleRate);
        // Byte position is the span start plus blockIndex whole blocks, and the seek time is that
        // block's first sample converted back through TimeMath.scale.
        SeekPoint point = new SeekPoint(seekTime, this.startTime + (((long) this.source.blockSize) * blockIndex));
        // When the target lies after this block, also offer the start of the next block.
        if (seekTime < target && blockIndex != this.segmentSize - 1) {
            long nextIndex = blockIndex + 1;
            SeekPoint nextPoint = new SeekPoint(TimeMath.scale(((long) this.index) * nextIndex, 1000000, this.source.sampleRate), this.startTime + (((long) this.source.blockSize) * nextIndex));
            return new SeekPoints(point, nextPoint);
        }
        return new SeekPoints(point);
    }

    @Override
    public final long getDuration() {
        return this.duration;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
