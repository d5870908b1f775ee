/*
 * A decoder input buffer that adds a public long timeUs, built with mode 1.
 */
package app;

import androidx.media3.decoder.DecoderInputBuffer;

public class TimedDecoderInputBuffer extends DecoderInputBuffer {
    public long timeUs;

    public TimedDecoderInputBuffer() {
        super(1);
    }
}
