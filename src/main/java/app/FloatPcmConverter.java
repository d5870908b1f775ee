/*
 * Converts integer PCM samples of 24 or 32 bits, in either byte order, into 32-bit float samples.
 * onConfigure accepts only high-resolution encodings and announces the float output format, and
 * queueInput converts a whole input buffer at once into a freshly sized output buffer, leaving the
 * input fully consumed.
 */
package app;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.ByteBuffer;

/** Converts high resolution integer PCM input to float PCM. */
public final class FloatPcmConverter extends AudioProcessorBase {
    private static final int FLOAT_NAN_AS_INT = Float.floatToIntBits(Float.NaN);

    @Override // app.AudioProcessorBase
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat format) throws AudioProcessor.UnhandledAudioFormatException {
        int encoding = format.encoding;
        // Input already in encoding 4 yields NOT_SET rather than a new format; any other
        // high-resolution encoding maps to the same sample rate and channel count with encoding 4.
        if (!Utils.isHighResolutionPcm(encoding)) {
            throw new AudioProcessor.UnhandledAudioFormatException(format);
        } else if (encoding != 4) {
            return new AudioProcessor.AudioFormat(format.sampleRate, format.channelCount, 4);
        } else {
            return AudioProcessor.AudioFormat.NOT_SET;
        }
    }

    @Override // app.AudioProcessorBase
    public final void queueInput(ByteBuffer byteBuffer) {
        ByteBuffer outputBuffer;
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int size = limit - position;
        int encoding = this.inputFormat.encoding;
        switch (encoding) {
            case 21:
                // 24-bit little endian samples
                outputBuffer = replaceOutputBuffer((size / 3) << 2);
                while (position < limit) {
                    // The three bytes fill the top 24 bits of an int, so the same scale as 32-bit
                    // input applies; bytes 00 00 40 give 0x40000000, which times the constant is
                    // about 0.5.
                    int floatToIntBits = Float.floatToIntBits((float) ((((byteBuffer.get(position) & 255) << 8) | ((byteBuffer.get(position + 1) & 255) << 16) | ((byteBuffer.get(position + 2) & 255) << 24)) * 4.656612875245797e-10));
                    if (floatToIntBits == FLOAT_NAN_AS_INT) {
                        floatToIntBits = Float.floatToIntBits(0.0f);
                    }
                    outputBuffer.putInt(floatToIntBits);
                    position += 3;
                }
                break;
            case 22:
                // 32-bit little endian samples
                outputBuffer = replaceOutputBuffer(size);
                while (position < limit) {
                    int floatToIntBits = Float.floatToIntBits((float) (((byteBuffer.get(position) & 255) | ((byteBuffer.get(position + 1) & 255) << 8) | ((byteBuffer.get(position + 2) & 255) << 16) | ((byteBuffer.get(position + 3) & 255) << 24)) * 4.656612875245797e-10));
                    if (floatToIntBits == FLOAT_NAN_AS_INT) {
                        floatToIntBits = Float.floatToIntBits(0.0f);
                    }
                    outputBuffer.putInt(floatToIntBits);
                    position += 4;
                }
                break;
            case 1342177280:
                // 24-bit big endian samples
                outputBuffer = replaceOutputBuffer((size / 3) << 2);
                while (position < limit) {
                    // As in the little endian case but reversed: the first byte becomes the most
                    // significant.
                    int floatToIntBits = Float.floatToIntBits((float) ((((byteBuffer.get(position + 2) & 255) << 8) | ((byteBuffer.get(position + 1) & 255) << 16) | ((byteBuffer.get(position) & 255) << 24)) * 4.656612875245797e-10));
                    if (floatToIntBits == FLOAT_NAN_AS_INT) {
                        floatToIntBits = Float.floatToIntBits(0.0f);
                    }
                    outputBuffer.putInt(floatToIntBits);
                    position += 3;
                }
                break;
            case 1610612736:
                // 32-bit big endian samples
                outputBuffer = replaceOutputBuffer(size);
                while (position < limit) {
                    int floatToIntBits = Float.floatToIntBits((float) (((byteBuffer.get(position + 3) & 255) | ((byteBuffer.get(position + 2) & 255) << 8) | ((byteBuffer.get(position + 1) & 255) << 16) | ((byteBuffer.get(position) & 255) << 24)) * 4.656612875245797e-10));
                    if (floatToIntBits == FLOAT_NAN_AS_INT) {
                        floatToIntBits = Float.floatToIntBits(0.0f);
                    }
                    outputBuffer.putInt(floatToIntBits);
                    position += 4;
                }
                break;
            default:
                // Only the four encodings above are handled; any other input encoding fails here.
                throw new IllegalStateException();
        }
        // The whole input is consumed in one call, since every byte was read by absolute index
        // without moving the position.
        byteBuffer.position(byteBuffer.limit());
        outputBuffer.flip();
    }
}
