/*
 * Reads paged, granule-stamped packets. readPages feeds setup packets to readPage until it reports
 * that setup is finished. readSeekPosition then walks the later packets, adds each packet's
 * granule count to a running position, and writes a packet as a sample once the seek target is
 * reached. state records the phase (0 setup, 1 partial reset, 2 seeking, 3 end of input), and
 * start must run first.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.ParserException;
import java.io.EOFException;
import androidx.media3.common.Format;

abstract class SeekReader {
    StreamOutput output;
    final PacketReader pageHeader = new PacketReader();
    /**
     * This is nonzero when readPages stopped on a packet, so readSeekPosition uses that packet
     * instead of reading a new one.
     */
    private long pendingSkip;
    private long position;
    private boolean setupDone;
    Setup setup = new Setup();
    int state;
    /**
     * Granule position at which to write a sample; -1 means no target is pending.
     */
    private long targetPosition;
    TrackSink trackOutput;
    long nextPosition;
    int sampleRate;
    boolean isSeeking;
    PageSeeker seekMap;

    static final class Setup {
        Format format;
        PageSeeker seekMap;
    }

    /**
     * Never asks for a seek, because nextSeekPosition always returns -1, and startSeek ignores its
     * target.
     */
    static final class UnseekableSeekMap implements PageSeeker {
        private UnseekableSeekMap() {
        }

        UnseekableSeekMap(byte b) {
            this();
        }

        @Override
        public final SeekTable createSeekTable() {
            return new SeekTable.Unseekable(-9223372036854775807L);
        }

        @Override
        public final long nextSeekPosition(StreamInput input) {
            return -1;
        }

        @Override
        public final void startSeek(long target) {
        }
    }

    protected abstract long readGranule(PacketBuffer packet);

    protected abstract boolean readPage(PacketBuffer packet, long position, Setup setup) throws ParserException;

    /**
     * A full reset drops the setup and restarts setup reading at offset 0; a partial reset keeps
     * the setup and enters state 1. Both clear the target and the running position.
     */
    protected void reset(boolean fullReset) {
        if (fullReset) {
            this.setup = new Setup();
            this.nextPosition = 0;
            this.state = 0;
        } else {
            this.state = 1;
        }
        this.targetPosition = -1;
        this.position = 0;
    }

    public SeekReader() {
    }

    protected void setPosition(long position) {
        this.position = position;
    }

    final void seek(long position, long timeUs) {
        PacketReader reader = this.pageHeader;
        reader.header.reset();
        reader.packet.reset(0);
        reader.segmentIndex = -1;
        reader.populated = false;
        // A seek to position zero does a full reset only while the seek table has not yet been
        // handed out.
        if (position == 0) {
            reset(!this.setupDone);
        } else if (this.state != 0) {
            // Converts the seek time in microseconds into a target position.
            this.targetPosition = (((long) this.sampleRate) * timeUs) / 1000000;
            // For example, 44100 samples per second and 2,000,000 us give a target of 88200;
            // before setup (state 0), a seek only resets the packet reader.
            Intrinsics.checkNotNull(this.seekMap).startSeek(this.targetPosition);
            this.state = 2;
        }
    }

    final void start(StreamOutput output, TrackSink trackOutput) {
        this.output = output;
        this.trackOutput = trackOutput;
        reset(true);
    }

    final boolean readPages(StreamInput input) throws ParserException {
        while (this.pageHeader.populate(input)) {
            // Bytes between the last saved offset and the end of this packet; the value stays set
            // if readPage stops here.
            this.pendingSkip = input.getPosition() - this.nextPosition;
            if (!readPage(this.pageHeader.packet, this.nextPosition, this.setup)) {
                return true;
            }
            this.nextPosition = input.getPosition();
        }
        this.state = 3;
        return false;
    }

    final int readSeekPosition(StreamInput input, SeekTarget seekTarget) throws EOFException {
        long seekPosition = this.seekMap.nextSeekPosition(input);
        if (seekPosition >= 0) {
            seekTarget.position = seekPosition;
            return 1;
        }
        // Values below -1 encode a position, so -5 restores position 3.
        if (seekPosition < -1) {
            setPosition(-(seekPosition + 2));
        }
        if (!this.setupDone) {
            SeekTable seekTable = this.seekMap.createSeekTable();
            if (seekTable == null) {
                throw new IllegalStateException();
            }
            this.output.setSeekTable(seekTable);
            this.setupDone = true;
        }
        if (this.pendingSkip > 0 || this.pageHeader.populate(input)) {
            this.pendingSkip = 0;
            PacketBuffer packet = this.pageHeader.packet;
            long granule = readGranule(packet);
            if (granule >= 0) {
                long currentPosition = this.position;
                // The first packet that reaches the target is timed from the position before it,
                // so 48000 at 48000 Hz gives 1,000,000 us; sampleRate must be nonzero. Resetting
                // the target to -1 lets every later packet with a nonnegative granule pass as
                // well.
                if (currentPosition + granule >= this.targetPosition) {
                    long timeUs = (currentPosition * 1000000) / ((long) this.sampleRate);
                    this.trackOutput.writeSampleData(packet, packet.limit);
                    this.trackOutput.writeSampleMetadata(timeUs, 1, packet.limit, 0, null);
                    this.targetPosition = -1;
                }
            }
            this.position += granule;
            return 0;
        }
        this.state = 3;
        return -1;
    }
}
