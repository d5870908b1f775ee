/*
 * A sample source that is always ready, never reports an error and skips nothing, and answers
 * every read by flagging the buffer without touching the format holder.
 */
package o;

import androidx.media3.decoder.DecoderInputBuffer;

public final class EmptySampleStream implements SampleInput {
    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void throwIfError() {
    }

    @Override
    public final int skipData(long positionUs) {
        return 0;
    }

    @Override
    public final int readData(SampleFormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int readFlags) {
        // Marks the buffer as end of stream.
        decoderInputBuffer.flags = 4;
        // The same result code comes back whatever the read flags are.
        return -4;
    }

    public EmptySampleStream() {
    }
}
