/*
 * Base for audio processors that keeps the configuration, buffering and end-of-stream state, so
 * subclasses override only the on* hooks. configure stores a pending input format and asks
 * onConfigure for the output format. The pending pair becomes the live inputFormat and
 * outputFormat only on flush, so a new configuration takes effect after a flush. Subclasses write
 * output through replaceOutputBuffer, which reuses one direct scratch buffer, and getOutput hands
 * that buffer over once and then falls back to the empty buffer.
 */
package app;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AudioProcessorBase implements AudioProcessor {
    private boolean endOfStreamQueued;
    private ByteBuffer scratchBuffer = AudioProcessor.EMPTY_BUFFER;
    private ByteBuffer outputBuffer = AudioProcessor.EMPTY_BUFFER;
    private AudioProcessor.AudioFormat pendingInputFormat = AudioProcessor.AudioFormat.NOT_SET;
    private AudioProcessor.AudioFormat pendingOutputFormat = AudioProcessor.AudioFormat.NOT_SET;
    public AudioProcessor.AudioFormat inputFormat = AudioProcessor.AudioFormat.NOT_SET;
    public AudioProcessor.AudioFormat outputFormat = AudioProcessor.AudioFormat.NOT_SET;

    @Override
    public final AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat audioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        this.pendingInputFormat = audioFormat;
        this.pendingOutputFormat = onConfigure(audioFormat);
        // With the default onConfigure result NOT_SET, the processor is inactive and configure
        // also reports NOT_SET.
        return isActive() ? this.pendingOutputFormat : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public boolean isActive() {
        return this.pendingOutputFormat != AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public final void queueEndOfStream() {
        this.endOfStreamQueued = true;
        onQueueEnd();
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.outputBuffer;
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public boolean isEnded() {
        // Ended needs both queueEndOfStream and the last buffer taken by getOutput, since
        // getOutput resets outputBuffer to the empty buffer.
        return this.endOfStreamQueued && this.outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public final void flush() {
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.endOfStreamQueued = false;
        // Promotes the formats chosen by the last configure; until now inputFormat and
        // outputFormat still hold the earlier values.
        this.inputFormat = this.pendingInputFormat;
        this.outputFormat = this.pendingOutputFormat;
        onFlush();
    }

    @Override
    public final void reset() {
        flush();
        this.scratchBuffer = AudioProcessor.EMPTY_BUFFER;
        AudioProcessor.AudioFormat notSet = AudioProcessor.AudioFormat.NOT_SET;
        this.pendingInputFormat = notSet;
        this.pendingOutputFormat = notSet;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
        onReset();
    }

    /**
     * Returns a cleared native-order buffer of at least size bytes and makes it the pending
     * output. A smaller scratch buffer is replaced and a large enough one is reused, so earlier
     * output must be consumed before this is called again.
     */
    protected final ByteBuffer replaceOutputBuffer(int size) {
        if (this.scratchBuffer.capacity() < size) {
            this.scratchBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.scratchBuffer).clear();
        }
        ByteBuffer byteBuffer = this.scratchBuffer;
        this.outputBuffer = byteBuffer;
        return byteBuffer;
    }

    protected final boolean hasPendingOutput() {
        return this.outputBuffer.hasRemaining();
    }

    protected AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat audioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        return AudioProcessor.AudioFormat.NOT_SET;
    }

    protected void onQueueEnd() {
    }

    protected void onFlush() {
    }

    protected void onReset() {
    }
}
