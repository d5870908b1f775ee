/*
 * Splits a byte stream into audio frames. It scans for a sync word and reads one of three header
 * layouts into a scratch buffer. It then copies the rest of each frame to a track output and emits
 * sample metadata. consume drives a state machine whose partial progress survives between calls
 * through bufferPosition and pendingValue: 0 is the sync search, 1 a fixed 18-byte header, 2 and 3
 * a variable header, 4 and 5 an extended header, and 6 the payload. createTracks must run before
 * consume, and startPacket must set a time before any frame completes.
 */
package app;

import java.util.concurrent.atomic.AtomicInteger;
import androidx.media3.common.Format;

public final class SyncFrameReader implements StreamReader {
    private Format currentFormat;
    private String language;
    private int streamType;
    private TrackSink output;
    private int pendingValue;
    private long sampleDurationUs;
    private long timeUs;
    private final String name;
    private final int programId;
    private int sampleSize;
    private final ByteCursor scratch;
    private int state;
    private int bufferPosition;
    private final AtomicInteger continuityCounter;
    private int headerLength;
    private int payloadLength;

    public SyncFrameReader(String name, int programId, int bufferSize) {
        this.scratch = new ByteCursor(new byte[bufferSize]);
        this.state = 0;
        // This value marks that no time has been set; a frame that finishes while it remains makes
        // consume throw.
        this.timeUs = -9223372036854775807L;
        this.continuityCounter = new AtomicInteger();
        this.headerLength = -1;
        this.payloadLength = -1;
        this.name = name;
        this.programId = programId;
    }

    @Override
    public final void reset() {
        // Drops any half-read sync word, header or payload; currentFormat is kept, so an unchanged
        // format is not emitted again.
        this.state = 0;
        this.bufferPosition = 0;
        this.pendingValue = 0;
        this.timeUs = -9223372036854775807L;
        this.continuityCounter.set(0);
    }

    @Override
    public final void createTracks(OutputProvider outputProvider, ILoggingInterface.IdGenerator idGenerator) {
        idGenerator.generateNewId();
        if (idGenerator.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        // formatId becomes the id of each Format built in updateFormat and is also passed to
        // parseFormat.
        this.language = idGenerator.formatId;
        if (idGenerator.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        this.output = outputProvider.track(idGenerator.trackId, 1);
    }

    @Override
    public final void startPacket(long timeUs, int flags) {
        this.timeUs = timeUs;
    }

    @Override
    public final void endPacket(boolean complete) {
    }

    @Override
    public final void consume(ByteCursor cursor) {
        // output is set only in createTracks, so consuming before that call throws.
        if (this.output == null) {
            throw new IllegalStateException();
        }
        while (cursor.limit - cursor.position > 0) {
            int currentState = this.state;
            if (currentState == 0) {
                // Shift bytes in until they form a sync word, then keep it at the start of the scratch buffer
                while (cursor.limit - cursor.position > 0) {
                    // The last four bytes form a rolling 32-bit window: with pendingValue
                    // 0x00112233 and next byte 0x44 it becomes 0x11223344.
                    this.pendingValue = (this.pendingValue << 8) | (cursor.data[cursor.position++] & 0xff);
                    this.streamType = FrameUtil.frameType(this.pendingValue);
                    if (this.streamType != 0) {
                        byte[] header = this.scratch.data;
                        int syncWord = this.pendingValue;
                        header[0] = (byte) (syncWord >>> 24);
                        header[1] = (byte) (syncWord >> 16);
                        header[2] = (byte) (syncWord >> 8);
                        header[3] = (byte) syncWord;
                        // The sync word stays as the first four header bytes, so the header states
                        // continue filling at index 4.
                        this.bufferPosition = 4;
                        this.pendingValue = 0;
                        // Types 3 and 4 take the extended-header path, type 1 the fixed 18-byte
                        // header, and any other non-zero type the variable-length header.
                        if (this.streamType == 3 || this.streamType == 4) {
                            this.state = 4;
                        } else if (this.streamType == 1) {
                            this.state = 1;
                        } else {
                            this.state = 2;
                        }
                        break;
                    }
                }
            } else if (currentState == 1) {
                // The 18 bytes include the four sync bytes already buffered, so 14 more are
                // needed.
                if (continueRead(cursor, this.scratch.data, 18)) {
                    byte[] frame = this.scratch.data;
                    // On this path the format is parsed and emitted only for the first frame;
                    // later frames reuse it for the sample rate.
                    if (this.currentFormat == null) {
                        Format format = FrameUtil.parseFormat(frame, this.language, this.name, this.programId);
                        this.currentFormat = format;
                        this.output.write(format);
                    }
                    this.sampleSize = FrameUtil.frameSize(frame);
                    long durationUs = MediaUtils.sampleCountToDurationUs(FrameUtil.sampleCount(frame), this.currentFormat.sampleRate);
                    // The duration has to fit into an int
                    long checkedDurationUs = (int) durationUs;
                    if (checkedDurationUs != durationUs) {
                        Object[] args = {durationUs};
                        throw new IllegalArgumentException(Messages.format("Out of range: %s", args));
                    }
                    this.sampleDurationUs = checkedDurationUs;
                    // The header bytes are written as the start of the sample; bufferPosition
                    // stays at 18, so state 6 counts them toward sampleSize.
                    this.scratch.setPosition(0);
                    this.output.write(this.scratch, 18);
                    this.state = 6;
                }
            } else if (currentState == 2) {
                if (continueRead(cursor, this.scratch.data, 7)) {
                    // The first seven bytes give the full header length; state 3 then reads the
                    // remaining bytes into the same buffer.
                    this.headerLength = FrameUtil.headerSize(this.scratch.data);
                    this.state = 3;
                }
            } else if (currentState == 3) {
                if (continueRead(cursor, this.scratch.data, this.headerLength)) {
                    FrameUtil.Header header = FrameUtil.parseHeader(this.scratch.data);
                    updateFormat(header);
                    this.sampleSize = header.frameSize;
                    // An unknown duration counts as 0, so timeUs does not advance for this frame.
                    this.sampleDurationUs = header.durationUs == -9223372036854775807L ? 0 : header.durationUs;
                    this.scratch.setPosition(0);
                    this.output.write(this.scratch, this.headerLength);
                    this.state = 6;
                }
            } else if (currentState == 4) {
                if (continueRead(cursor, this.scratch.data, 6)) {
                    // Six bytes are read before the real size is known; if the size is smaller,
                    // e.g. 5, one byte goes back to the cursor and bufferPosition drops to 5.
                    int extendedHeaderSize = FrameUtil.extendedHeaderSize(this.scratch.data);
                    this.payloadLength = extendedHeaderSize;
                    int position = this.bufferPosition;
                    // Hand back bytes that were read past the header
                    if (position > extendedHeaderSize) {
                        int excess = position - extendedHeaderSize;
                        this.bufferPosition = position - excess;
                        cursor.setPosition(cursor.position - excess);
                    }
                    this.state = 5;
                }
            } else if (currentState == 5) {
                if (continueRead(cursor, this.scratch.data, this.payloadLength)) {
                    // continuityCounter is shared by every extended-header parse and is cleared
                    // only by reset.
                    FrameUtil.Header header = FrameUtil.parseExtendedHeader(this.scratch.data, this.continuityCounter);
                    if (this.streamType == 3) {
                        updateFormat(header);
                    }
                    this.sampleSize = header.frameSize;
                    this.sampleDurationUs = header.durationUs == -9223372036854775807L ? 0 : header.durationUs;
                    this.scratch.setPosition(0);
                    this.output.write(this.scratch, this.payloadLength);
                    this.state = 6;
                }
            } else if (currentState == 6) {
                // Copies no more than the frame still lacks, leaving the rest of the cursor for
                // the next frame.
                int min = Math.min(cursor.limit - cursor.position, this.sampleSize - this.bufferPosition);
                this.output.write(cursor, min);
                int position = this.bufferPosition + min;
                this.bufferPosition = position;
                if (position == this.sampleSize) {
                    if (this.timeUs == -9223372036854775807L) {
                        throw new IllegalStateException();
                    }
                    // The flag is 0 for type 4 frames and 1 for the others; the size covers header
                    // and payload together.
                    this.output.sampleMetadata(this.timeUs, this.streamType == 4 ? 0 : 1, this.sampleSize, 0, null);
                    // Frames within one packet get rising times: after startPacket(1000) and a
                    // 32000 us frame, the next frame starts at 33000.
                    this.timeUs += this.sampleDurationUs;
                    this.state = 0;
                }
            } else {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Fills target up to targetLength, carrying progress in bufferPosition: needing 18 with 4
     * buffered and 10 available copies 10 and returns false at 14.
     */
    private boolean continueRead(ByteCursor cursor, byte[] target, int targetLength) {
        int min = Math.min(cursor.limit - cursor.position, targetLength - this.bufferPosition);
        System.arraycopy(cursor.data, cursor.position, target, this.bufferPosition, min);
        cursor.position += min;
        int position = this.bufferPosition + min;
        this.bufferPosition = position;
        return position == targetLength;
    }

    private void updateFormat(FrameUtil.Header header) {
        // These sentinel values mean the header gave no rate or channel count, so the current
        // format is left as is.
        if (header.sampleRate == -2147483647 || header.channelCount == -1) {
            return;
        }
        // A new Format is built only when channels, rate or MIME type differ, so repeated
        // identical headers emit nothing.
        if (this.currentFormat == null || header.channelCount != this.currentFormat.channelCount || header.sampleRate != this.currentFormat.sampleRate || !MediaUtils.areEqual((Object) header.mimeType, (Object) this.currentFormat.sampleMimeType)) {
            Format previous = this.currentFormat;
            // Starting from the previous format keeps its other fields; the assignments below
            // override only these.
            Format.Builder builder = previous == null ? new Format.Builder() : new Format.Builder(previous, (byte) 0);
            builder.id = this.language;
            builder.sampleMimeType = CredentialProviderGetSignInIntentControllerCompanion.normalizeMimeType(header.mimeType);
            builder.channelCount = header.channelCount;
            builder.sampleRate = header.sampleRate;
            builder.name = this.name;
            builder.programId = this.programId;
            Format format = new TrackFormat(builder, (byte) 0);
            this.currentFormat = format;
            this.output.write(format);
        }
    }
}
