/*
 * Declares an image decoder over the generic buffer decoder, plus a factory that reports a
 * capability for a Format and creates decoders.
 */
package o;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.image.ImageDecoderException;
import androidx.media3.common.Format;

public abstract interface ImageDecoderInput
        extends BufferDecoder<DecoderInputBuffer, DecodedImageBuffer, ImageDecoderException> {

    static abstract interface Factory {
        /**
         * Shared default factory, created once when the interface is initialized.
         */
        public static final Factory INSTANCE = new DefaultImageDecoder.Factory();

        public abstract int getCapability(Format format);

        public abstract ImageDecoderInput create();
    }

    public abstract void readInput(DecoderInputBuffer inputBuffer);

    public abstract DecodedImageBuffer getOutput();
}
