/*
 * Reassembles length-prefixed blocks from a stream of byte chunks and hands each complete block to
 * the delegate. A chunk whose flag bit 0 is set starts with a pointer byte that gives the offset
 * of the first new block. After init, after a seek, or after a bad block, input is dropped until
 * such a chunk arrives. state counts the bytes of the current block gathered so far across calls:
 * values below 3 collect the 3-byte header, and larger values collect the rest. A header first
 * byte of 255 also ends the current chunk and forces a resync.
 */
package o;

import java.util.Arrays;

public final class isDataSaverEnabled implements ILoggingInterface {
    /**
     * Receives the init arguments and each finished block.
     */
    private final traceOverride delegate;
    private final ensureAnimationInfo buffer;
    /**
     * While true, chunks without a pointer byte are discarded whole.
     */
    private boolean resetPending;
    /**
     * Bytes of the current block copied into buffer so far, kept across calls because a block may
     * span several chunks.
     */
    private int state;
    private boolean lastBlock;
    /**
     * Full block length including the 3 header bytes.
     */
    private int blockSize;

    public isDataSaverEnabled(traceOverride delegate) {
        this.delegate = delegate;
        // Starts at 32 bytes and grows when a header announces a longer block.
        this.buffer = new ensureAnimationInfo(32);
    }

    @Override
    public final void RemoteActionCompatParcelizer(callStartTransitionListener listener, bttv_download_get_property_string property, AudioAttributesCompatParcelizer callback) {
        this.delegate.read(listener, property, callback);
        // A fresh init has no known block boundary, so the next pointer byte must be awaited.
        this.resetPending = true;
    }

    @Override
    public final void RemoteActionCompatParcelizer() {
        this.resetPending = true;
    }

    @Override
    public final void AudioAttributesCompatParcelizer(ensureAnimationInfo input, int flags) {
        int payloadStart;
        boolean hasPointer = (flags & 1) != 0;

        if (hasPointer) {
            int index = input.RemoteActionCompatParcelizer;
            input.RemoteActionCompatParcelizer = index + 1;
            // Offset counts from just after the pointer byte; e.g. pointer 5 read at position 0
            // moves the position to 1, giving payloadStart 6.
            payloadStart = (input.write[index] & 0xff) + input.RemoteActionCompatParcelizer;
        } else {
            payloadStart = 0;
        }

        if (this.resetPending) {
            if (!hasPointer) {
                return;
            }
            this.resetPending = false;
            // Skips the rest of the previous, partial block and starts cleanly at the next block.
            input.read(payloadStart);
            this.state = 0;
        }

        while (input.AudioAttributesCompatParcelizer - input.RemoteActionCompatParcelizer > 0) {
            if (this.state >= 3) {
                // Copies no more than the block still needs, so bytes of a following block stay in
                // input for the next loop pass.
                int min = Math.min(input.AudioAttributesCompatParcelizer - input.RemoteActionCompatParcelizer, this.blockSize - this.state);
                System.arraycopy(input.write, input.RemoteActionCompatParcelizer, this.buffer.write, this.state, min);
                input.RemoteActionCompatParcelizer += min;
                this.state += min;
                if (this.state == this.blockSize) {
                    if (this.lastBlock) {
                        // With the flag bit set, the last four bytes are verified and then left out.
                        if (getAllowEnterTransitionOverlap.write(this.buffer.write, 0, this.blockSize, -1) != 0) {
                            this.resetPending = true;
                            return;
                        }
                        this.buffer.write(this.blockSize - 4);
                    } else {
                        this.buffer.write(this.blockSize);
                    }
                    this.buffer.read(0);
                    // The delegate gets the buffer positioned at 0.
                    this.delegate.IconCompatParcelizer(this.buffer);
                    this.state = 0;
                }
            } else {
                if (this.state == 0) {
                    int index = input.RemoteActionCompatParcelizer;
                    input.RemoteActionCompatParcelizer = index + 1;
                    int marker = input.write[index] & 0xff;
                    // Steps back one byte, so the byte is only peeked and is still copied below as
                    // the first header byte.
                    input.read(input.RemoteActionCompatParcelizer - 1);
                    if (marker == 255) {
                        this.resetPending = true;
                        return;
                    }
                }

                // The header itself may be split across chunks; at most 3 - state bytes are taken.
                int min2 = Math.min(input.AudioAttributesCompatParcelizer - input.RemoteActionCompatParcelizer, 3 - this.state);
                System.arraycopy(input.write, input.RemoteActionCompatParcelizer, this.buffer.write, this.state, min2);
                input.RemoteActionCompatParcelizer += min2;
                this.state += min2;

                if (this.state == 3) {
                    // 3-byte header: a flag bit and a 12-bit length of the rest
                    this.buffer.read(0);
                    this.buffer.write(3);
                    // Skips the first header byte; only the second and third carry the flag and
                    // the length.
                    this.buffer.read(this.buffer.RemoteActionCompatParcelizer + 1);
                    int header = this.buffer.write[this.buffer.RemoteActionCompatParcelizer++];
                    int lengthLow = this.buffer.write[this.buffer.RemoteActionCompatParcelizer++] & 0xff;
                    this.lastBlock = (header & 128) != 0;
                    // Example: bytes 0xB0 0x0D give lastBlock true and length 0x00D = 13, so
                    // blockSize is 16.
                    this.blockSize = ((header & 15) << 8 | lengthLow) + 3;
                    if (this.buffer.write.length < this.blockSize) {
                        ensureAnimationInfo target = this.buffer;
                        // 4098 is the largest possible blockSize (0xFFF + 3); e.g. a 32-byte
                        // buffer and blockSize 103 give max(103, 64) = 103.
                        target.write = Arrays.copyOf(target.write, Math.min(4098, Math.max(this.blockSize, this.buffer.write.length << 1)));
                    }
                }
            }
        }
    }
}
