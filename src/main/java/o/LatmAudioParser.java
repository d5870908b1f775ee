/*
 * Parses an LATM audio stream (published as audio/mp4a-latm) into AAC samples for a SampleSink.
 * createOutputs must run first to obtain the track. After that, consume is fed bytes, and
 * onPacketStart gives the timestamp for the next sample. consume runs a byte-driven state machine
 * that finds the sync byte, reads a 13-bit frame size and buffers the frame. It then decodes the
 * mux config, publishes a new format when it changes and commits one sample per frame. reset
 * returns to sync search and forgets the timestamp and the mux config, but keeps the last format.
 */
package o;

import java.util.Collections;

public final class LatmAudioParser implements StreamReader {
    private int channelCount;
    private String formatId;
    private int numSubframes;
    private StreamFormat format;
    private long otherDataLenBits;
    private int frameLengthType;
    private SampleSink output;
    private long sampleDurationUs;
    private boolean otherDataPresent;
    private String codecs;
    private int sampleSize;
    private int state;
    private int secondHeaderByte;
    private int sampleRateHz;
    private boolean streamMuxRead;
    private int bytesRead;
    private int audioMuxVersionA;
    private final String language;
    private final int roleFlags;
    private final ByteCursor sampleDataBuffer;
    private final BitCursor sampleBitArray;
    private long timeUs;

    /**
     * The 1024-byte buffer is grown in consume when a frame needs more, and timeUs starts at the
     * value that means unset.
     */
    public LatmAudioParser(String language, int roleFlags) {
        this.language = language;
        this.roleFlags = roleFlags;
        sampleDataBuffer = new ByteCursor(1024);
        sampleBitArray = new BitCursor(sampleDataBuffer.data);
        timeUs = -9223372036854775807L;
    }

    @Override
    public final void reset() {
        // format is kept, so an identical config after reset is not published again. Clearing
        // streamMuxRead drops frames that reuse a config until a new one is read.
        state = 0;
        timeUs = -9223372036854775807L;
        streamMuxRead = false;
    }

    @Override
    public final void createOutputs(OutputProvider outputProvider, ILoggingInterface.IdGenerator idGenerator) {
        // A new id is generated first; trackId equal to Integer.MIN_VALUE is treated as not
        // generated.
        idGenerator.generateNewId();
        if (idGenerator.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        output = outputProvider.createTrack(idGenerator.trackId, 1);
        if (idGenerator.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
        // The format id stored here becomes builder.id of every format this parser publishes.
        formatId = idGenerator.formatId;
    }

    @Override
    public final void onPacketStart(long timeUs, int flags) {
        this.timeUs = timeUs;
    }

    // States: 0 = looking for the 0x56 sync byte, 1 = reading the second header byte,
    // 2 = reading the sample size, 3 = reading the sample data.
    @Override
    public final void consume(ByteCursor data) {
        try {
            // createOutputs must have run; without a track there is nowhere to send samples.
            if (output == null) {
                throw new IllegalStateException();
            }
            // States 0, 1 and 2 consume one byte each, while state 3 copies as many bytes as are
            // available, so the loop ends exactly when the input is used up.
            while (data.limit - data.position > 0) {
                int state = this.state;
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                throw new IllegalStateException();
                            }
                            // A frame may span several consume calls; bytesRead persists between
                            // calls, and the copy resumes at that offset in the frame buffer.
                            int bytesToRead = Math.min(data.limit - data.position,
                                    this.sampleSize - bytesRead);
                            byte[] target = sampleBitArray.data;
                            int offset = bytesRead;
                            System.arraycopy(data.data, data.position, target, offset, bytesToRead);
                            data.position += bytesToRead;
                            // Once the whole frame is buffered, the bit cursor is rewound to its
                            // start before decoding.
                            if ((bytesRead += bytesToRead) == this.sampleSize) {
                                BitCursor bits = sampleBitArray;
                                int i = 0 / 8;
                                bits.byteOffset = 0;
                                bits.bitOffset = 0;
                                bits.checkOffset();
                                BitCursor frame = sampleBitArray;
                                parse: {
                                    // A clear first bit means a new mux config follows. A set bit
                                    // reuses the previous one, which works only after one has been
                                    // read; otherwise the frame is dropped and the parser returns
                                    // to sync search.
                                    if (!frame.readBit()) {
                                        streamMuxRead = true;
                                        int audioMuxVersion = frame.readBits(1);
                                        int versionA;
                                        if (audioMuxVersion == 1) {
                                            versionA = frame.readBits(1);
                                        } else {
                                            versionA = 0;
                                        }
                                        // Kept in a field because the checks after the config
                                        // block also run for frames that reuse an earlier config.
                                        this.audioMuxVersionA = versionA;
                                        if (versionA != 0) {
                                            throw androidx.media3.common.ParserException.read(null, null);
                                        }
                                        if (audioMuxVersion == 1) {
                                            // Reads a variable-length value and discards it. The
                                            // 2-bit count n selects (n + 1) * 8 bits, because +
                                            // binds tighter than <<; for example, n = 1 reads 16
                                            // bits.
                                            frame.readBits(frame.readBits(2) + 1 << 3);
                                        }
                                        // This bit must be set, or the frame is rejected.
                                        if (!frame.readBit()) {
                                            throw androidx.media3.common.ParserException.read(null, null);
                                        }
                                        numSubframes = frame.readBits(6);
                                        int numProgram = frame.readBits(4);
                                        int numLayer = frame.readBits(3);
                                        // Only a single program with a single layer is accepted.
                                        if (numProgram != 0 || numLayer != 0) {
                                            throw androidx.media3.common.ParserException.read(null, null);
                                        }
                                        if (audioMuxVersion == 0) {
                                            // The config is parsed once just to learn its length
                                            // in bits. The cursor is then rewound to startBit so
                                            // the exact bits can be copied out as initialization
                                            // data; for example, 13 bits need (13 + 7) / 8 = 2
                                            // bytes.
                                            int startBit = (frame.byteOffset << 3) + frame.bitOffset;
                                            int configBits = parseAudioConfig(frame);
                                            // Splits the absolute bit position back into a byte
                                            // and a bit offset; for example, startBit 21 gives
                                            // byte 2, bit 5.
                                            frame.bitOffset = startBit - ((frame.byteOffset = startBit / 8) << 3);
                                            frame.checkOffset();
                                            byte[] config = new byte[(configBits + 7) / 8];
                                            frame.readBitsToBytes(config, 0, configBits);
                                            StreamFormat.Builder builder = new StreamFormat.Builder();
                                            builder.id = formatId;
                                            builder.sampleMimeType = CredentialProviderGetSignInIntentControllerCompanion.normalize("audio/mp4a-latm");
                                            builder.codecs = codecs;
                                            builder.channelCount = channelCount;
                                            builder.sampleRate = sampleRateHz;
                                            builder.initializationData = Collections.singletonList(config);
                                            builder.language = language;
                                            builder.roleFlags = roleFlags;
                                            StreamFormat newFormat = new StreamFormat(builder, (byte) 0);
                                            // Only a config that differs from the last published
                                            // format is set on the track, and only then is the
                                            // frame duration recomputed. The duration is 1024
                                            // samples in microseconds; at 48000 Hz it is
                                            // 1024000000 / 48000 = 21333 µs.
                                            if (!newFormat.equals(format)) {
                                                format = newFormat;
                                                sampleDurationUs = 1024000000L / newFormat.sampleRate;
                                                output.setFormat(newFormat);
                                            }
                                        } else {
                                            // Version 1 gives the config length up front: the
                                            // config is parsed to update codecs, rate and
                                            // channels, and the rest of the declared length is
                                            // skipped. No format is built in this branch.
                                            frame.skipBits(frame.readBits(frame.readBits(2) + 1 << 3)
                                                    - parseAudioConfig(frame));
                                        }
                                        // The value decides how many bits are skipped: 8 for 0, 9
                                        // for 1, 6 for 3 to 5 and 1 for 6 or 7. A value of 2
                                        // throws.
                                        int lengthType = frame.readBits(3);
                                        frameLengthType = lengthType;
                                        if (lengthType != 0) {
                                            if (lengthType != 1) {
                                                if (lengthType != 3 && lengthType != 4 && lengthType != 5) {
                                                    if (lengthType != 6 && lengthType != 7) {
                                                        throw new IllegalStateException();
                                                    }
                                                    frame.skipBits(1);
                                                } else {
                                                    frame.skipBits(6);
                                                }
                                            } else {
                                                frame.skipBits(9);
                                            }
                                        } else {
                                            frame.skipBits(8);
                                        }
                                        boolean hasOtherData = otherDataPresent = frame.readBit();
                                        otherDataLenBits = 0L;
                                        if (hasOtherData) {
                                            if (audioMuxVersion == 1) {
                                                // For version 1, the length uses the same
                                                // variable-length form as above.
                                                otherDataLenBits = frame.readBits(frame.readBits(2) + 1 << 3);
                                            } else {
                                                boolean escape;
                                                // For version 0, each round shifts in one more byte
                                                // while the escape bit is set; for example, escape 1
                                                // with byte 0x01, then escape 0 with byte 0x10,
                                                // gives 0x110 = 272 bits.
                                                do {
                                                    escape = frame.readBit();
                                                    otherDataLenBits = (otherDataLenBits << 8) + frame.readBits(8);
                                                } while (escape);
                                            }
                                        }
                                        // If this flag bit is set, an 8-bit field after it is
                                        // skipped.
                                        if (frame.readBit()) {
                                            frame.skipBits(8);
                                        }
                                    } else if (!streamMuxRead) {
                                        break parse;
                                    }
                                    // A fresh or reused config must describe one subframe of
                                    // frame-length type 0, or the payload cannot be read.
                                    if (this.audioMuxVersionA != 0) {
                                        throw androidx.media3.common.ParserException.read(null, null);
                                    }
                                    if (numSubframes != 0) {
                                        throw androidx.media3.common.ParserException.read(null, null);
                                    }
                                    if (frameLengthType != 0) {
                                        throw androidx.media3.common.ParserException.read(null, null);
                                    }
                                    // The payload length is a run of bytes summed until one is
                                    // below 255; for example, 255, 255, 10 gives 520.
                                    int payloadLength = 0;
                                    int lengthByte;
                                    do {
                                        lengthByte = frame.readBits(8);
                                        payloadLength += lengthByte;
                                    } while (lengthByte == 255);
                                    // If the payload starts on a byte boundary, the buffer
                                    // position is pointed straight at it. Otherwise the payload
                                    // bits are copied to the start of the array, which the bit
                                    // cursor was built over, and read from offset 0.
                                    int bitPosition = (frame.byteOffset << 3) + frame.bitOffset;
                                    if ((bitPosition & 7) == 0) {
                                        sampleDataBuffer.setPosition(bitPosition >> 3);
                                    } else {
                                        frame.readBitsToBytes(sampleDataBuffer.data, 0, payloadLength << 3);
                                        sampleDataBuffer.setPosition(0);
                                    }
                                    output.appendData(sampleDataBuffer, payloadLength);
                                    long timeUs = this.timeUs;
                                    // onPacketStart must have supplied a time since construction
                                    // or reset.
                                    if (timeUs == -9223372036854775807L) {
                                        throw new IllegalStateException();
                                    }
                                    output.commitSample(timeUs, 1, payloadLength, 0, null);
                                    // Later frames in the same packet are timed one frame duration
                                    // apart.
                                    this.timeUs += sampleDurationUs;
                                    if (otherDataPresent) {
                                        frame.skipBits((int) otherDataLenBits);
                                    }
                                }
                                // The parser returns to sync search after every complete frame,
                                // whether it was emitted or dropped.
                                this.state = 0;
                            }
                            continue;
                        }
                        // The size is 13 bits: the low 5 bits of the stored header byte, then the
                        // next byte. For example, 0xE1 followed by 0x20 gives 288 bytes. If that
                        // exceeds the buffer, the buffer grows and the bit cursor is pointed at
                        // the new array, with its limit set to the array length.
                        if ((this.sampleSize = (secondHeaderByte & ~0xe0) << 8
                                | data.data[data.position++] & 0xff)
                                > sampleDataBuffer.data.length) {
                            int sampleSize = this.sampleSize;
                            sampleDataBuffer.resize(sampleSize);
                            BitCursor bits = sampleBitArray;
                            byte[] buffer = sampleDataBuffer.data;
                            int length = buffer.length;
                            bits.data = buffer;
                            bits.byteOffset = 0;
                            bits.bitOffset = 0;
                            bits.byteLimit = length;
                        }
                        // Each new frame fills the buffer from offset 0.
                        bytesRead = 0;
                        this.state = 3;
                        continue;
                    }
                    // A header byte with its top three bits set completes the sync, and its low
                    // bits are kept for the size. Any other byte sends the parser back to state 0,
                    // unless that byte is itself 0x56, which may start a new sync.
                    byte headerByte = data.data[data.position++];
                    int value = headerByte & 0xff;
                    if ((headerByte & 0xe0) == 224) {
                        secondHeaderByte = value;
                        this.state = 2;
                        continue;
                    }
                    if (value != 86) {
                        this.state = 0;
                    }
                    continue;
                }
                if ((data.data[data.position++] & 0xff) == 86) {
                    this.state = 1;
                }
            }
        } catch (Throwable undeclared) {
            // rethrow lets a checked ParserException leave consume without being wrapped.
            throw rethrow(undeclared);
        }
    }

    // Parses the audio specific config and returns the number of bits it took.
    private int parseAudioConfig(BitCursor bits) {
        // The bits consumed are the bits remaining before the parse minus those remaining after
        // it. The parsed codecs, sample rate and channel count are stored for the format builder.
        int bitsLeftBefore = (bits.byteLimit - bits.byteOffset << 3) - bits.bitOffset;
        AacConfigParser.Config config = AacConfigParser.parseConfig(bits, true);
        codecs = config.codecs;
        sampleRateHz = config.sampleRateHz;
        channelCount = config.channelCount;
        return bitsLeftBefore - ((bits.byteLimit - bits.byteOffset << 3) - bits.bitOffset);
    }

    @Override
    public final void onPacketEnd(boolean isEndOfInput) {}

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets any throwable propagate unchanged. The declared
        // RuntimeException is never returned; it only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
