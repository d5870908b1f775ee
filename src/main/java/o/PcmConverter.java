/*
 * Audio processor that converts several integer PCM layouts and float samples to 2-byte
 * little-endian samples. onConfigure admits eight input encodings and announces encoding 2 as the
 * output, and queueInput then writes two bytes per input sample, keeping the most significant
 * bytes of wider samples.
 */
package o;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/** Re-encodes input audio to 16-bit PCM. */
public final class PcmConverter extends AudioProcessorBase {
    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat audioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        int encoding = audioFormat.encoding;
        // Any encoding other than these eight is rejected with UnhandledAudioFormatException.
        if (encoding != 3 && encoding != 2 && encoding != 268435456 && encoding != 21 && encoding != 1342177280
                && encoding != 22 && encoding != 1610612736 && encoding != 4) {
            throw new AudioProcessor.UnhandledAudioFormatException(audioFormat);
        }
        // Input already in encoding 2 gets NOT_SET instead of an output format. Every other input
        // keeps its rate and channel count and switches to encoding 2.
        if (encoding != 2) {
            return new AudioProcessor.AudioFormat(audioFormat.sampleRate, audioFormat.channelCount, 2);
        }
        return AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int size = limit - position;
        int encoding = this.inputAudioFormat.encoding;
        // The output size is two bytes per input sample. Example: 12 bytes of 3-byte samples are 4
        // samples, so 12 / 3 * 2 = 8 bytes, while 1-byte samples double.
        switch (encoding) {
            case 3:
                size *= 2;
                break;
            case 21:
                size = (size / 3) * 2;
                break;
            case 22:
            case 1610612736:
                size /= 2;
                break;
            case 4:
                size /= 2;
                break;
            case 268435456:
                break;
            case 1342177280:
                size = (size / 3) * 2;
                break;
            default:
                throw new IllegalStateException();
        }
        ByteBuffer output = replaceOutputBuffer(size);
        int sourceEncoding = this.inputAudioFormat.encoding;
        switch (sourceEncoding) {
            case 3:
                // Each unsigned byte is re-centred by subtracting 128 and used as the high byte
                // over a zero low byte, so 0x80 becomes 0x0000 and 0xFF becomes 0x7F00.
                while (position < limit) {
                    output.put((byte) 0);
                    output.put((byte) ((byteBuffer.get(position) & 255) - 128));
                    position++;
                }
                break;
            case 21:
                // For 3-byte little-endian samples, the lowest byte is dropped and the upper two
                // are kept in order.
                while (position < limit) {
                    output.put((byte) (byteBuffer.get(position + 1) & 255));
                    output.put((byte) (byteBuffer.get(position + 2) & 255));
                    position += 3;
                }
                break;
            case 22:
                // For 4-byte little-endian samples, bytes 2 and 3 carry the top 16 bits.
                while (position < limit) {
                    output.put(byteBuffer.get(position + 2));
                    output.put(byteBuffer.get(position + 3));
                    position += 4;
                }
                break;
            case 1610612736:
                // In big-endian samples the two leading bytes are most significant, so they are
                // written swapped to give little-endian output. The same pattern handles the 2-
                // and 3-byte big-endian cases below.
                while (position < limit) {
                    output.put(byteBuffer.get(position + 1));
                    output.put(byteBuffer.get(position));
                    position += 4;
                }
                break;
            case 4:
                while (position < limit) {
                    // Floats are clamped to [-1, 1] and scaled by 32767 with truncation. For
                    // example, 0.5 gives 16383 (0x3FFF), written as 0xFF then 0x3F, and 1.5 clamps
                    // to 32767.
                    short sample = (short) (((short) (int) (MediaUtils.constrainValue(byteBuffer.getFloat(position), -1.0f, 1.0f) * 32767.0f)) & 65535);
                    output.put((byte) (sample & 255));
                    output.put((byte) (sample >> 8));
                    position += 4;
                }
                break;
            case 268435456:
                while (position < limit) {
                    output.put(byteBuffer.get(position + 1));
                    output.put(byteBuffer.get(position));
                    position += 2;
                }
                break;
            case 1342177280:
                while (position < limit) {
                    output.put(byteBuffer.get(position + 1));
                    output.put(byteBuffer.get(position));
                    position += 3;
                }
                break;
            default:
                throw new IllegalStateException();
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) output).flip();
    }
}
