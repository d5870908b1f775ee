/*
 * Drops startFrames frames from the start of a PCM stream and holds the latest endFrames frames in
 * a buffer instead of passing them on at once. onConfigure marks the counts as pending, onFlush
 * then sizes the start skip and end buffer, and queueInput moves bytes through skip, end buffer
 * and output, adding dropped frames to trimmedFrames.
 */
package app;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.ByteBuffer;

/** Drops frames from the start of the stream and holds back frames at its end. */
public final class AudioTrimmer extends AudioProcessorBase {
    public int startFrames;
    private byte[] endBuffer = Utils.EMPTY_BYTE_ARRAY;
    private int pendingStartBytes;
    private boolean reconfigurePending;
    public long trimmedFrames;
    private int endBufferSize;
    public int endFrames;

    @Override // app.AudioProcessorBase
    public final void onReset() {
        this.endBuffer = Utils.EMPTY_BYTE_ARRAY;
    }

    @Override // app.AudioProcessorBase
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat format) throws AudioProcessor.UnhandledAudioFormatException {
        if (format.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(format);
        }
        this.reconfigurePending = true;
        if (this.startFrames == 0 && this.endFrames == 0) {
            format = AudioProcessor.AudioFormat.NOT_SET;
        }
        return format;
    }

    @Override // app.AudioProcessorBase
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int remaining = limit - position;
        if (remaining == 0) {
            return;
        }
        // Start bytes still owed from earlier calls are consumed first, and nothing is output
        // until pendingStartBytes reaches zero.
        int skipped = Math.min(remaining, this.pendingStartBytes);
        this.trimmedFrames += skipped / inputFormat.bytesPerFrame;
        this.pendingStartBytes -= skipped;
        byteBuffer.position(position + skipped);
        if (this.pendingStartBytes <= 0) {
            int remainingAfterSkip = remaining - skipped;
            // Everything beyond what the end buffer has to keep can be output now.
            int outputSize = (this.endBufferSize + remainingAfterSkip) - this.endBuffer.length;
            // With a 4-byte frame and endFrames 2 the end buffer holds 8 bytes; if it is full and
            // 12 bytes arrive, outputSize is 12, so the 8 held bytes go out, then 4 input bytes,
            // and the last 8 input bytes become the new end buffer.
            ByteBuffer outputBuffer = replaceOutputBuffer(outputSize);
            int fromEndBuffer = Utils.constrain(outputSize, 0, this.endBufferSize);
            outputBuffer.put(this.endBuffer, 0, fromEndBuffer);
            int fromInput = Utils.constrain(outputSize - fromEndBuffer, 0, remainingAfterSkip);
            // Narrowing the limit makes put copy only fromInput bytes, and restoring it lets the
            // leftover bytes be read next.
            byteBuffer.limit(byteBuffer.position() + fromInput);
            outputBuffer.put(byteBuffer);
            byteBuffer.limit(limit);
            int leftover = remainingAfterSkip - fromInput;
            int newEndBufferSize = this.endBufferSize - fromEndBuffer;
            this.endBufferSize = newEndBufferSize;
            byte[] buffer = this.endBuffer;
            // Unsent end-buffer bytes move to the front so that leftover input is appended after
            // them in stream order.
            System.arraycopy(buffer, fromEndBuffer, buffer, 0, newEndBufferSize);
            byteBuffer.get(this.endBuffer, this.endBufferSize, leftover);
            this.endBufferSize += leftover;
            outputBuffer.flip();
        }
    }

    @Override // app.AudioProcessorBase
    public final void onFlush() {
        if (this.reconfigurePending) {
            this.reconfigurePending = false;
            // These are rebuilt only after a configure, so a plain flush keeps the sizes and just
            // empties the end buffer.
            this.endBuffer = new byte[this.endFrames * inputFormat.bytesPerFrame];
            this.pendingStartBytes = inputFormat.bytesPerFrame * this.startFrames;
        }
        this.endBufferSize = 0;
    }

    @Override // app.AudioProcessorBase
    public final void onQueueEnd() {
        // While a configure is still pending, held bytes are counted as trimmed and discarded
        // instead of being output.
        if (this.reconfigurePending) {
            int size = this.endBufferSize;
            if (size > 0) {
                this.trimmedFrames += size / inputFormat.bytesPerFrame;
            }
            this.endBufferSize = 0;
        }
    }

    @Override // app.AudioProcessorBase
    public final boolean isEnded() {
        return super.isEnded() && this.endBufferSize == 0;
    }

    @Override // app.AudioProcessorBase
    public final ByteBuffer getOutput() {
        // Once the base processor has ended, the held end bytes are emitted as one last output
        // buffer rather than dropped.
        if (super.isEnded()) {
            int size = this.endBufferSize;
            if (size > 0) {
                replaceOutputBuffer(size).put(this.endBuffer, 0, this.endBufferSize).flip();
                this.endBufferSize = 0;
            }
        }
        return super.getOutput();
    }
}
