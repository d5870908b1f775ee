/*
 * Maps byte positions in constant-bitrate audio to playback time. It reuses the fixed-bitrate seek
 * map built from a header's bitrate and frame size, and reports the input length as the data end
 * and the bitrate as the average bitrate.
 */
package app;

final class ConstantRateSeeker extends FixedBitrateSeekMap implements TimeSeeker {
    private final long dataEndPosition;
    private final int averageBitrate;

    public ConstantRateSeeker(long inputLength, long firstFramePosition, AudioHeaders.Header header, boolean allowSeeksIfLengthUnknown) {
        this(inputLength, firstFramePosition, header.bitrate, header.frameSize, allowSeeksIfLengthUnknown);
    }

    public ConstantRateSeeker(long inputLength, long firstFramePosition, int bitrate, int frameSize, boolean allowSeeksIfLengthUnknown) {
        super(inputLength, firstFramePosition, bitrate, frameSize, allowSeeksIfLengthUnknown);
        this.averageBitrate = bitrate;
        this.dataEndPosition = inputLength == -1 ? -1 : inputLength;
    }

    @Override
    public final long getDataEndPosition() {
        return this.dataEndPosition;
    }

    @Override
    public final int getAverageBitrate() {
        return this.averageBitrate;
    }

    /**
     * Positions before the first frame clamp to zero. For example, 1000 bytes past the first frame
     * at 128000 bits per second gives 1000 * 8000000 / 128000 = 62500 microseconds. The product is
     * computed in long, so it must fit in a long before the division.
     */
    @Override
    public final long getTimeUs(long position) {
        // bytes to microseconds: 8 bits per byte, 1,000,000 microseconds per second
        return Math.max(0, position - this.firstFramePosition) * 8000000 / ((long) this.bitrate);
    }
}
