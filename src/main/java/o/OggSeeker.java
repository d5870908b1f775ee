/*
 * Seeks within an Ogg stream by granule position, using a state machine that readPosition
 * advances. State 0 records the first page and jumps near the data end. State 1 reads through to
 * the last page to learn the total granule count. State 2 narrows a byte range by interpolating
 * between known granule bounds, state 3 scans forward page by page, and state 4 means idle.
 * startSeek resets the bounds and enters state 2. The seek map built from the total count converts
 * times into estimated byte offsets.
 */
package o;

import java.io.EOFException;
import java.io.IOException;
import java.math.BigInteger;

final class OggSeeker implements StreamSeeker {
    final OggStreamReader streamInfo;
    final long dataStart;
    final long dataEnd;
    /**
     * Granule lower bound of the current search. After the forward scan it holds the last granule
     * at or before the target.
     */
    private long lowPosition;
    /**
     * Byte start of the current search range, paired with searchEnd as its exclusive end.
     */
    private long searchPosition;
    /**
     * Granule upper bound of the current search, starting at the stream's total granule count.
     */
    private long highPosition;
    private long firstPagePosition;
    private long targetPosition;
    private long searchEnd;
    private int state;
    /**
     * Granule of the last page, which is the stream's total length in samples. Zero means it is
     * not known yet.
     */
    long streamLength;
    private final PageHeader pageReader;

    final class OggSeekMap implements SeekPointMap {
        @Override // o.SeekPointMap
        public final boolean isSeekable() {
            return true;
        }

        private OggSeekMap() {
        }

        @Override // o.SeekPointMap
        public final SeekPointMap.SeekResult getSeekPoints(long timeUs) {
            // Converts time to a granule, for example 48000 Hz at 2,000,000 µs gives 96000. That
            // granule is then mapped proportionally onto the byte range. The 30000-byte step back
            // lands the reader before the estimate, clamped to the data range.
            long granule = (OggSeeker.this.streamInfo.sampleRate * timeUs) / 1000000;
            // BigInteger keeps the interpolation from overflowing on long streams.
            return new SeekPointMap.SeekResult(new SeekPosition(timeUs, MathUtil.constrain(OggSeeker.this.dataStart + BigInteger.valueOf(granule).multiply(BigInteger.valueOf(OggSeeker.this.dataEnd - OggSeeker.this.dataStart)).divide(BigInteger.valueOf(OggSeeker.this.streamLength)).longValue() - 30000, OggSeeker.this.dataStart, OggSeeker.this.dataEnd - 1)));
        }

        @Override // o.SeekPointMap
        public final long getDurationUs() {
            // For example, 480000 granules at 48000 Hz gives 10,000,000 µs.
            return (OggSeeker.this.streamLength * 1000000) / OggSeeker.this.streamInfo.sampleRate;
        }
    }

    public OggSeeker(OggStreamReader streamInfo, long dataStart, long dataEnd, long firstPageSize, long firstPageGranule, boolean isLastPage) {
        int initialState;
        // The data range must be non-empty and start at a non-negative offset.
        if (dataStart < 0 || dataEnd <= dataStart) {
            throw new IllegalArgumentException();
        }
        this.streamInfo = streamInfo;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        // If the first page covers all the data or is flagged as last, its granule is already the
        // total length, so no end scan is needed.
        if (firstPageSize == dataEnd - dataStart || isLastPage) {
            this.streamLength = firstPageGranule;
            initialState = 4;
        } else {
            initialState = 0;
        }
        this.state = initialState;
        this.pageReader = new PageHeader();
    }

    @Override
    public final SeekPointMap createSeekMap() {
        // Without a known total length, no seek map can be built.
        if (this.streamLength != 0) {
            return new OggSeekMap();
        }
        return null;
    }

    @Override
    public final void startSeek(long granule) {
        // The target is clamped to [0, streamLength - 1].
        this.targetPosition = MathUtil.constrain(granule, 0, this.streamLength - 1);
        this.state = 2;
        this.searchPosition = this.dataStart;
        this.searchEnd = this.dataEnd;
        this.lowPosition = 0;
        this.highPosition = this.streamLength;
    }

    @Override
    public final long readPosition(MediaInput input) throws EOFException {
        try {
            int i = this.state;
            if (i == 0) {
                this.firstPagePosition = input.getPosition();
                this.state = 1;
                // Jump near the end so the last page can be read.
                long nearEnd = this.dataEnd - 65307;
                // If the first page already lies past that point, no jump is returned and the end
                // scan below starts from the current position.
                if (nearEnd > this.firstPagePosition) {
                    return nearEnd;
                }
            } else if (i != 1) {
                if (i == 2) {
                    long position = -1;
                    // An empty byte range means bisection is over, so position stays -1 and the
                    // seeker moves on to the forward scan.
                    if (this.searchPosition != this.searchEnd) {
                        long currentPosition = input.getPosition();
                        // If no page is found before searchEnd, the reader is sent back to
                        // searchPosition. If it is already there, the range has no page at all.
                        if (!this.pageReader.skipToNextPage(input, this.searchEnd)) {
                            position = this.searchPosition;
                            if (position == currentPosition) {
                                throw new IOException("No ogg page can be found.");
                            }
                        } else {
                            this.pageReader.populate(input, false);
                            input.resetPeekPosition();
                            long granuleDiff = this.targetPosition - this.pageReader.granulePosition;
                            int pageSize = this.pageReader.headerSize + this.pageReader.bodySize;
                            // Within range of the target the search switches to a forward scan.
                            if (granuleDiff < 0 || granuleDiff >= 72000) {
                                // A page past the target lowers the upper bounds, and a page
                                // before it raises the lower bounds past this page.
                                if (granuleDiff < 0) {
                                    this.searchEnd = currentPosition;
                                    this.highPosition = this.pageReader.granulePosition;
                                } else {
                                    this.searchPosition = input.getPosition() + pageSize;
                                    this.lowPosition = this.pageReader.granulePosition;
                                }
                                // Once fewer than 100000 bytes remain, the range is collapsed and
                                // the reader jumps to its start, so the next call falls through to
                                // the forward scan.
                                if (this.searchEnd - this.searchPosition < 100000) {
                                    this.searchEnd = this.searchPosition;
                                    position = this.searchPosition;
                                } else {
                                    // The guess starts one page back from the current offset, or
                                    // two when the target is not ahead. It then adds granuleDiff
                                    // scaled by bytes per granule. For example, a diff of 100000
                                    // over a 1,000,000-byte and 1,000,000-granule span adds 100000
                                    // bytes.
                                    position = MathUtil.constrain(input.getPosition() - pageSize * (granuleDiff <= 0 ? 2L : 1L) + (granuleDiff * (this.searchEnd - this.searchPosition)) / (this.highPosition - this.lowPosition), this.searchPosition, this.searchEnd - 1);
                                }
                            }
                        }
                    }
                    if (position != -1) {
                        return position;
                    }
                    this.state = 3;
                } else if (i != 3) {
                    if (i == 4) {
                        return -1;
                    }
                    // Any state other than 0 to 4 is invalid.
                    throw new IllegalStateException();
                }
                while (true) {
                    this.pageReader.skipToNextPage(input, -1L);
                    this.pageReader.populate(input, false);
                    // The first page past the target ends the scan. Resetting the peek position
                    // leaves that page unread.
                    if (this.pageReader.granulePosition > this.targetPosition) {
                        input.resetPeekPosition();
                        this.state = 4;
                        // Negative results report the last granule before the target.
                        return -(this.lowPosition + 2);
                    }
                    // The page is consumed and its granule recorded as the latest one at or before
                    // the target.
                    input.skipFully(this.pageReader.headerSize + this.pageReader.bodySize);
                    this.searchPosition = input.getPosition();
                    this.lowPosition = this.pageReader.granulePosition;
                }
            }
            // Read up to the last page to find the stream's total granule count.
            this.pageReader.reset();
            // If the stream has no page at all, the end scan fails with EOF.
            if (!this.pageReader.skipToNextPage(input, -1L)) {
                throw new EOFException();
            }
            this.pageReader.populate(input, false);
            input.skipFully(this.pageReader.headerSize + this.pageReader.bodySize);
            long granule = this.pageReader.granulePosition;
            // Scanning stops at a page flagged end-of-stream, when no next page exists, past
            // dataEnd, or when a read or skip fails. The last granule seen is kept.
            while ((this.pageReader.type & 4) != 4
                    && this.pageReader.skipToNextPage(input, -1L)
                    && input.getPosition() < this.dataEnd
                    && this.pageReader.populate(input, true)
                    && InputUtil.skipFullyQuietly(input, this.pageReader.headerSize + this.pageReader.bodySize)) {
                granule = this.pageReader.granulePosition;
            }
            this.streamLength = granule;
            this.state = 4;
            // The reader returns to the first page so normal reading can resume there.
            return this.firstPagePosition;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
